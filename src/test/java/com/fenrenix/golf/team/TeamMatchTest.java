/*
 * Covers two flows from a team's info screen against a StandIn server. Creating a match loads the
 * scoring site, then the create button posts the name, site and team. Joining a listed match taps
 * 报名参赛, which sends GameStatusRequest; the screen then switches to 取消参赛 and raises the sign-up
 * count.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Team matches (the team info's 发起比赛 and its match list): a new match is created at the nearby course; a listed match is joined. */
@RunWith(RobolectricTestRunner.class)
public class TeamMatchTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void createMatch() throws Exception {
		// bundleSite carries the site s1 shown as the default, plus the list of sites.
		standIn = new StandIn("{" + TeamMainTest.team("") + ",\"ScoringSiteListRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSite\":"
				+ "{\"siteid\":\"s1\",\"name\":\"东湖球场\"},\"scoringSites\":[{\"siteid\":\"s1\",\"name\":\"东湖球场\"}]}}],"
				+ "\"CreateEventProtocol\":[{\"code\":200,\"title\":\"g1\",\"subtitle\":\"m1\"}]}");
		TeamInfoActivity team = TeamMainTest.openTeam(standIn);
		team.findViewById(R.id.team_create).performClick();
		TeamMatchInfoActivity activity = StandIn.next(team, TeamMatchInfoActivity.class);
		standIn.await("ScoringSiteListRequest");
		// The site name is filled from scoringSite once ScoringSiteListRequest has answered.
		assertEquals("东湖球场", ((TextView) activity.findViewById(R.id.match_site)).getText().toString());
		((EditText) activity.findViewById(R.id.match_name)).setText("月赛");
		((EditText) activity.findViewById(R.id.match_cost)).setText("300");
		((EditText) activity.findViewById(R.id.match_num)).setText("20");
		activity.findViewById(R.id.team_create).performClick();
		standIn.await("CreateEventProtocol");
		assertEquals("月赛", standIn.server.lastParams("CreateEventProtocol").get("matchName"));
		// siteId s1 comes from the loaded site; nothing typed chooses it.
		assertEquals("s1", standIn.server.lastParams("CreateEventProtocol").get("siteId"));
		assertEquals("t1", standIn.server.lastParams("CreateEventProtocol").get("teamId"));
		// After a successful create, create_match_layout is visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.create_match_layout).getVisibility());
	}

	@Test
	public void joinMatch() throws Exception {
		// Match g1 has is_entry 1 and signUp_num 3; the status answer is tied to gameId g1 and
		// returns status 200.
		standIn = new StandIn("{" + TeamMainTest.team("{\"_id\":\"g1\",\"match_id\":\"m1\",\"teamId\":\"t1\",\"is_entry\":1,"
				+ "\"signUp_num\":3,\"teamMatchName\":\"月赛\",\"teamMatchRegister\":4102444800,\"teamMatchSign\":4102444800,"
				+ "\"teamMatchBegin\":4102444800}") + ",\"GameStatusRequest\":[{\"when\":{\"gameId\":\"g1\"},\"code\":200,\"status\":200}]}");
		TeamMatchInfoActivity activity = TeamMainTest.openMatch(standIn);
		TextView join = (TextView) activity.findViewById(R.id.team_participat);
		assertEquals("报名参赛", join.getText().toString());
		join.performClick();
		standIn.await("GameStatusRequest");
		assertEquals("取消参赛", join.getText().toString());
		// The count goes from signUp_num 3 to 4 after the join succeeds.
		assertEquals("4人", ((TextView) activity.findViewById(R.id.match_registered_num)).getText().toString());
	}
}
