package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMemberListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Team info: the details load for the team; members and a new match open from it; inviting needs WeChat. */
@RunWith(RobolectricTestRunner.class)
public class TeamInfoTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void loadsDetails() throws Exception {
		standIn = new StandIn("{\"ChangeTeamColorProtocol\":[{\"when\":{\"teamId\":\"t1\"},\"code\":200,\"teamInfo\":"
				+ "{\"teamId\":\"t1\",\"teamName\":\"猛虎队\",\"teamCaptain\":\"张三\",\"teamMemberNum\":5,\"secretary_num\":1,"
				+ "\"teamMemberPost\":1,\"teamMatchInfos\":[{\"teamMatchName\":\"月赛\"}]}}]}");
		TeamInfo team = new TeamInfo();
		team.setTeamId("t1");
		team.setTeamName("猛虎队");
		team.setTeamMemberPost(1);
		TeamInfoActivity activity = Robolectric.buildActivity(TeamInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class).putExtra("teamInfo", team))
				.setup().get();
		standIn.await("ChangeTeamColorProtocol");
		assertEquals("张三", ((TextView) activity.findViewById(R.id.team_captain)).getText().toString());
		assertEquals("5人", ((TextView) activity.findViewById(R.id.team_num)).getText().toString());
		assertEquals(1, ((ListView) activity.findViewById(R.id.match_record_list)).getAdapter().getCount());
		activity.findViewById(R.id.team_num_layout).performClick();
		Intent members = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamMemberListActivity.class.getName(), members.getComponent().getClassName());
		assertEquals("member", members.getStringExtra("idType"));
		activity.findViewById(R.id.team_create).performClick();
		assertEquals(TeamMatchInfoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.right_button).performClick();
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
	}
}
