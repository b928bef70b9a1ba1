package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamMemberListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Members: the captain swipes a member's row, confirms, and the member is removed from the team. */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberRemoveTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void removeMember() throws Exception {
		standIn = new StandIn("{\"TeamMembersRequest2\":[{\"code\":200,\"members\":["
				+ "{\"memberId\":\"p1\",\"memberName\":\"张三\",\"memberType\":1},"
				+ "{\"memberId\":\"p2\",\"memberName\":\"李四\",\"memberType\":0}]}],"
				+ "\"TeamMemberUpdateRequest\":[{\"code\":200,\"memberPost\":200,\"memberName\":\"李四\"}]}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamMemberListActivity.class)
				.putExtra("idType", "member").putExtra("teamId", "t1").putExtra("memberPost", 1);
		TeamMemberListActivity activity = Robolectric.buildActivity(TeamMemberListActivity.class, intent).setup().get();
		standIn.await("TeamMembersRequest2");
		ListView list = (ListView) activity.findViewById(R.id.team_member_list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 0, y, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 0, y, 0));
		((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
		standIn.await("TeamMemberUpdateRequest");
		assertEquals("p2", standIn.server.lastParams("TeamMemberUpdateRequest").get("team_memberId"));
		assertEquals("t1", standIn.server.lastParams("TeamMemberUpdateRequest").get("teamId"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, StandIn.rows(list));
	}
}
