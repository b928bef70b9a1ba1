/*
 * Opens a team's info screen through TeamMainTest.openTeam against a StandIn server and checks
 * what it shows and what it launches. loadsDetails reads the captain, member count and match list
 * from the team details. It then checks the screens started by the member row and the create
 * button, and the WeChat toast from the share button. quitFails sets the user's post to 3 and has
 * the server answer the quit request with code 500.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMatchInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMemberListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Team info, tapped in my teams: the details load for the team; members and a new match open from it; inviting needs WeChat. */
@RunWith(RobolectricTestRunner.class)
public class TeamInfoTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void loadsDetails() throws Exception {
		// One match in the details gives the match list one row.
		standIn = new StandIn("{" + TeamMainTest.team("{\"teamMatchName\":\"月赛\"}") + "}");
		TeamInfoActivity activity = TeamMainTest.openTeam(standIn);
		assertEquals("张三", ((TextView) activity.findViewById(R.id.team_captain)).getText().toString());
		// The count shows teamMemberNum 5 with the 人 suffix.
		assertEquals("5人", ((TextView) activity.findViewById(R.id.team_num)).getText().toString());
		assertEquals(1, ((ListView) activity.findViewById(R.id.match_record_list)).getAdapter().getCount());
		activity.findViewById(R.id.team_num_layout).performClick();
		Intent members = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamMemberListActivity.class.getName(), members.getComponent().getClassName());
		// The member row starts the list with idType member.
		assertEquals("member", members.getStringExtra("idType"));
		activity.findViewById(R.id.team_create).performClick();
		assertEquals(TeamMatchInfoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.right_button).performClick();
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
	}

	/** A member's "退出球队", confirmed, that the server refuses: he is told, and the screen takes taps again. */
	@Test
	public void quitFails() throws Exception {
		// Replacing teamMemberPost 1 with 3 in the config changes the user's post from the
		// captain's 1 for this test.
		standIn = new StandIn("{" + TeamMainTest.team("").replace("\"teamMemberPost\":1", "\"teamMemberPost\":3")
				+ ",\"TeamStatusRequest\":[{\"code\":500}]}");
		TeamInfoActivity activity = TeamMainTest.openTeam(standIn);
		activity.findViewById(R.id.team_out).performClick();
		// Tapping the dialog's confirm_dialog_cancel button is what sends TeamStatusRequest here.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel).performClick();
		standIn.await("TeamStatusRequest");
		assertEquals("t1", standIn.server.lastParams("TeamStatusRequest").get("teamId"));
		assertEquals("退出球队失败", ShadowToast.getTextOfLatestToast());
		// After the refusal, no dialog with id 1022 remains on the activity.
		assertNull(shadowOf(activity).getDialogById(1022));
	}
}
