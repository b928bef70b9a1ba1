package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.TeamMemberListActivity;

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

/** Roles: in captain mode the member list loads and "完成" sends the chosen captain as post 1. */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberListTest {
	private GolfServer server;

	@Before
	public void startServer() throws Exception {
		File data = File.createTempFile("members", ".json");
		Files.write(data.toPath(), ("{\"TeamMembersRequest2\":[{\"code\":200,\"members\":["
				+ "{\"memberId\":\"p1\",\"memberName\":\"张三\",\"memberType\":1},"
				+ "{\"memberId\":\"p2\",\"memberName\":\"李四\",\"memberType\":0}]}]}").getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void setCaptain() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamMemberListActivity.class)
				.putExtra("idType", "captain").putExtra("teamId", "t1").putExtra("memberPost", 1);
		TeamMemberListActivity activity = Robolectric.buildActivity(TeamMemberListActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.team_member_list);
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, list.getAdapter().getCount());
		activity.findViewById(R.id.right_button).performClick();
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("p1", server.lastParams("TeamMemberPostRequest").get("team_memberIds"));
		assertEquals("1", String.valueOf(server.lastParams("TeamMemberPostRequest").get("team_member_post")));
	}
}
