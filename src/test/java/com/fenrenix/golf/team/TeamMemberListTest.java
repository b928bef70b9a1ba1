/*
 * Opens the member list from the team info's captain row, waits for the members request and taps
 * the done button. The test then checks the post request, which names the chosen captain with post
 * 1. MEMBERS is reused by TeamMemberRemoveTest.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMemberListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Roles: the team info's captain row opens the member list in captain mode; "完成" sends the chosen captain as post 1. */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberListTest {
	private StandIn standIn;

	/** The team's members as the server lists them: 张三 (p1, captain) and 李四 (p2). */
	static final String MEMBERS = "\"TeamMembersRequest2\":[{\"when\":{\"teamId\":\"t1\"},\"code\":200,\"members\":["
			+ "{\"memberId\":\"p1\",\"memberName\":\"张三\",\"memberType\":1},"
			+ "{\"memberId\":\"p2\",\"memberName\":\"李四\",\"memberType\":0}]}]";

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void setCaptain() throws Exception {
		standIn = new StandIn("{" + TeamMainTest.team("") + "," + MEMBERS + "}");
		TeamInfoActivity team = TeamMainTest.openTeam(standIn);
		team.findViewById(R.id.team_captain_layout).performClick();
		TeamMemberListActivity activity = StandIn.next(team, TeamMemberListActivity.class);
		standIn.await("TeamMembersRequest2");
		ListView list = (ListView) activity.findViewById(R.id.team_member_list);
		// Both members in MEMBERS are listed.
		assertEquals(2, list.getAdapter().getCount());
		activity.findViewById(R.id.right_button).performClick();
		// The activity finishes only after the post request completes, so the loop sleeps and
		// idles the main looper up to 100 times at 50 ms. The parameters are read afterwards
		// without a separate await.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// With no other choice made, p1, the member already marked memberType 1, is sent as
		// captain.
		assertEquals("p1", standIn.server.lastParams("TeamMemberPostRequest").get("team_memberIds"));
		// String.valueOf accepts the post as either a string or a number.
		assertEquals("1", String.valueOf(standIn.server.lastParams("TeamMemberPostRequest").get("team_member_post")));
	}
}
