/*
 * Opens a team match that has two sign-ups and checks that its sign-up row starts the
 * already-joined screen. That screen requests GameTeamMembersRequest and lists one row per
 * returned member.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMatchShowAlreadyJoinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Team match: its sign-up count opens the members already joined, which load for that team and match. */
@RunWith(RobolectricTestRunner.class)
public class TeamMatchJoinedTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void listsJoinedMembers() throws Exception {
		// Match g1 of team t1 has signUp_num 2, and the members answer is tied to that team and
		// game, with two members.
		standIn = new StandIn("{" + TeamMainTest.team("{\"_id\":\"g1\",\"teamId\":\"t1\",\"signUp_num\":2,\"teamMatchName\":\"月赛\","
				+ "\"teamMatchRegister\":4102444800,\"teamMatchSign\":4102444800,\"teamMatchBegin\":4102444800,\"teamMatchStatus\":1}")
				+ ",\"GameTeamMembersRequest\":[{\"when\":{\"teamId\":\"t1\",\"gameId\":\"g1\"},\"code\":200,\"members\":["
				+ "{\"memberId\":\"p1\",\"memberName\":\"张三\"},{\"memberId\":\"p2\",\"memberName\":\"李四\"}]}]}");
		TeamMatchInfoActivity match = TeamMainTest.openMatch(standIn);
		// The sign-up count row is what opens the joined list.
		match.findViewById(R.id.match_registered_num_arrow_relayout).performClick();
		TeamMatchShowAlreadyJoinActivity activity = StandIn.next(match, TeamMatchShowAlreadyJoinActivity.class);
		standIn.await("GameTeamMembersRequest");
		// The two members in the answer give two rows.
		assertEquals(2, ((ListView) activity.findViewById(R.id.show_already_join_team_listview)).getAdapter().getCount());
	}
}
