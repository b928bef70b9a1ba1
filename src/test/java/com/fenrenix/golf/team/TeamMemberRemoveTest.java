/*
 * Removes a member by swiping his row in the member list and confirming. The list is measured and
 * laid out by hand so its rows exist at real coordinates for the synthetic touches.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamInfoActivity;
import com.fenrenix.golf.ui.activity.TeamMemberListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Members (the team info's member row): the captain swipes a member's row, confirms, and the member is removed from the team. */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberRemoveTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void removeMember() throws Exception {
		standIn = new StandIn("{" + TeamMainTest.team("") + "," + TeamMemberListTest.MEMBERS
				+ ",\"TeamMemberUpdateRequest\":[{\"code\":200,\"memberPost\":200,\"memberName\":\"李四\"}]}");
		TeamInfoActivity team = TeamMainTest.openTeam(standIn);
		team.findViewById(R.id.team_num_layout).performClick();
		TeamMemberListActivity activity = StandIn.next(team, TeamMemberListActivity.class);
		standIn.await("TeamMembersRequest2");
		ListView list = (ListView) activity.findViewById(R.id.team_member_list);
		// Measuring and laying out at 480x800 creates the row views that getChildAt and the touch
		// coordinates below depend on.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Child 1 is the second row, 李四 (p2), the member to be removed.
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		// The touches run through the vertical middle of that row.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A leftward drag from x 400 to 0 in two moves, 10 ms apart, then a release, opens the
		// row's hidden action, whose first button is clicked next.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 0, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 0, y, 0));
		((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
		// Confirming the dialog sends TeamMemberUpdateRequest for p2.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
		standIn.await("TeamMemberUpdateRequest");
		assertEquals("p2", standIn.server.lastParams("TeamMemberUpdateRequest").get("team_memberId"));
		assertEquals("t1", standIn.server.lastParams("TeamMemberUpdateRequest").get("teamId"));
		// Idling lets the response update the list before the rows are counted; only p1 remains.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, StandIn.rows(list));
	}
}
