package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMainActivity;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My teams, as the hub's menu (球队) opens them: the list comes from the server and a tap opens that team's info. */
@RunWith(RobolectricTestRunner.class)
public class TeamMainTest {
	private StandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	/**
	 * The member, his one team 猛虎队 (t1, 5 members, he is its captain) and its details with the given
	 * matches, as the server sends them.
	 */
	static String team(String matches) {
		return StandIn.MEMBER + ",\"GetTeamListProtocol\":[{\"code\":200,\"teams\":["
				+ "{\"teamId\":\"t1\",\"teamName\":\"猛虎队\",\"teamMemberNum\":5,\"teamMemberPost\":1}]}],"
				+ "\"ChangeTeamColorProtocol\":[{\"when\":{\"teamId\":\"t1\"},\"code\":200,\"teamInfo\":"
				+ "{\"teamId\":\"t1\",\"teamName\":\"猛虎队\",\"teamCaptain\":\"张三\",\"teamMemberNum\":5,\"secretary_num\":1,"
				+ "\"teamMemberPost\":1,\"teamMatchInfos\":[" + matches + "]}}]";
	}

	/** The hub's menu, its team entry: my teams, once the server's list came. */
	static TeamMainActivity openTeams(StandIn standIn) throws Exception {
		MainActivity main = standIn.hub();
		main.findViewById(R.id.l6).performClick();
		((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menu_GridView)).performItemClick(null, 4, 4);
		TeamMainActivity teams = StandIn.next(main, TeamMainActivity.class);
		standIn.await("GetTeamListProtocol");
		return teams;
	}

	/** The first of my teams, tapped: its info, once the server sent its details. */
	static TeamInfoActivity openTeam(StandIn standIn) throws Exception {
		TeamMainActivity teams = openTeams(standIn);
		((ListView) teams.findViewById(R.id.team_list)).performItemClick(null, 0, 0);
		TeamInfoActivity team = StandIn.next(teams, TeamInfoActivity.class);
		standIn.await("ChangeTeamColorProtocol");
		return team;
	}

	/** The team's first match, tapped in its info. */
	static TeamMatchInfoActivity openMatch(StandIn standIn) throws Exception {
		TeamInfoActivity team = openTeam(standIn);
		((ListView) team.findViewById(R.id.match_record_list)).performItemClick(null, 0, 0);
		return StandIn.next(team, TeamMatchInfoActivity.class);
	}

	@Test
	public void listsTeamsAndOpensOne() throws Exception {
		standIn = new StandIn("{" + team("") + "}");
		TeamMainActivity activity = openTeams(standIn);
		ListView list = (ListView) activity.findViewById(R.id.team_list);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("t1", ((TeamInfo) next.getSerializableExtra("teamInfo")).getTeamId());
	}
}
