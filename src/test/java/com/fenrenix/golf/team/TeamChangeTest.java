/*
 * Drives the grouping screen from a team match through to saving the groups, against a StandIn
 * server configured with the team, its match g1, four match members and a group-save answer. The
 * test opens the match through TeamMainTest.openMatch, taps the publish-grouping button and waits
 * for the members request. It then checks the grid, the share button's WeChat toast, and the
 * group_info parameter posted on save.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamChangeActivity;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Match grouping (a closed match's 发布分组): the joined members load into group 1; sharing needs WeChat; "保存" sends the groups. */
@RunWith(RobolectricTestRunner.class)
public class TeamChangeTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void groupAndSave() throws Exception {
		StringBuilder members = new StringBuilder();
		// Builds four members p1 to p4 as a comma-separated JSON list, with no comma before the
		// first.
		for (int i = 1; i <= 4; i++) {
			members.append(i > 1 ? "," : "").append("{\"memberId\":\"p" + i + "\",\"memberName\":\"队员" + i + "\"}");
		}
		// registration closed, the match not begun: the captain may publish the groups
		standIn = new StandIn("{" + TeamMainTest.team("{\"_id\":\"g1\",\"teamId\":\"t1\",\"teamMatchName\":\"月赛\","
				+ "\"teamMatchRegister\":946684800,\"teamMatchSign\":4102444800,\"teamMatchBegin\":4102444800}")
				+ ",\"TeamMembersRequest\":[{\"when\":{\"teamId\":\"t1\",\"gameId\":\"g1\"},\"code\":200,\"members\":[" + members
				+ "]}],\"TeamGroupRequest\":[{\"code\":200}]}");
		TeamMatchInfoActivity match = TeamMainTest.openMatch(standIn);
		match.findViewById(R.id.team_release_grouping).performClick();
		TeamChangeActivity activity = StandIn.next(match, TeamChangeActivity.class);
		// The grid is checked only after the members response has come in.
		standIn.await("TeamMembersRequest");
		// the header row of group 1 (header and three blanks), then the four members
		assertEquals(8, ((GridView) activity.findViewById(R.id.match_team_change_grid)).getAdapter().getCount());
		activity.findViewById(R.id.right_button).performClick();
		// With no WeChat client installed, the share path only toasts.
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
		((RadioButton) activity.findViewById(R.id.match_team_swap)).setChecked(true);
		// With match_team_swap checked, the same right button now sends TeamGroupRequest.
		activity.findViewById(R.id.right_button).performClick();
		standIn.await("TeamGroupRequest");
		// Idling lets the success toast reach the main thread before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// group_info holds one entry per member in loaded order, p1 first; the fourth member is
		// still in packet 1 because all members start in group 1.
		List<?> groups = (List<?>) standIn.server.lastParams("TeamGroupRequest").get("group_info");
		assertEquals(4, groups.size());
		assertEquals("p1", ((Map<?, ?>) groups.get(0)).get("playersId"));
		assertEquals(1, ((Number) ((Map<?, ?>) groups.get(3)).get("packet")).intValue());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
	}
}
