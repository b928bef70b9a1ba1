package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMainActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My teams: the list comes from the server and a tap opens that team's info. */
@RunWith(RobolectricTestRunner.class)
public class TeamMainTest {
	private GolfServer server;

	@Before
	public void setUp() throws Exception {
		File data = File.createTempFile("teams", ".json");
		Files.write(data.toPath(), ("{\"GetTeamListProtocol\":[{\"code\":200,\"teams\":["
				+ "{\"teamId\":\"t1\",\"teamName\":\"猛虎队\",\"teamMemberNum\":5,\"teamMemberPost\":1}]}]}")
				.getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
		MemberInfo member = new MemberInfo();
		member.auth = "A1";
		member.memberNickName = "张三";
		MemberInfoParser.insert(member);
		GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "A1").commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsTeamsAndOpensOne() throws Exception {
		TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.team_list);
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("t1", ((TeamInfo) next.getSerializableExtra("teamInfo")).getTeamId());
	}
}
