package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.TeamMatchShowAlreadyJoinActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Team match: the members already joined load for that team and match. */
@RunWith(RobolectricTestRunner.class)
public class TeamMatchJoinedTest {
	private GolfServer server;

	@Before
	public void startServer() throws Exception {
		File data = File.createTempFile("joined", ".json");
		Files.write(data.toPath(), ("{\"GameTeamMembersRequest\":[{\"when\":{\"gameId\":\"g1\"},\"code\":200,\"members\":["
				+ "{\"memberId\":\"p1\",\"memberName\":\"张三\"},{\"memberId\":\"p2\",\"memberName\":\"李四\"}]}]}")
				.getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void listsJoinedMembers() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamMatchShowAlreadyJoinActivity.class)
				.putExtra("teamId", "t1").putExtra("gameId", "g1").putExtra("teamMemberPost", 3);
		TeamMatchShowAlreadyJoinActivity activity = Robolectric.buildActivity(TeamMatchShowAlreadyJoinActivity.class, intent)
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.show_already_join_team_listview);
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, list.getAdapter().getCount());
	}
}
