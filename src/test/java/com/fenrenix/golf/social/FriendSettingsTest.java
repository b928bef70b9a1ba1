/*
 * Walks a friend's detail into its settings screen and on to the remark editor or the report
 * screen. Each next activity is built from the intent the previous one started. Robolectric does
 * not deliver results between these built activities, so remarkName hands each result back with
 * receiveResult, from the editor to settings and then to the detail.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailSettingActivity;
import com.fenrenix.golf.ui.activity.CircuseeReportActivity;
import com.fenrenix.golf.ui.activity.CircuseeSettingRemarkNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Friend settings (a friend's detail, its more button): the remark name is edited, saved on the server and shown on the detail; a report picks one reason. */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingsTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void remarkName() throws Exception {
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + ",\"FriendsRemarkRequest\":[{\"code\":200}]}");
		CircuseeFriendDetailActivity detail = CircleHomeFriendsTest.openFriend(standIn);
		detail.findViewById(R.id.right_button).performClick();
		// The started intent is not run; it is kept to build the settings screen and is passed
		// again to receiveResult, which pairs the result with the request that started it.
		Intent open = shadowOf(detail).getNextStartedActivity();
		CircuseeFriendDetailSettingActivity settings = Robolectric.buildActivity(CircuseeFriendDetailSettingActivity.class,
				open).setup().get();
		settings.findViewById(R.id.frienddetailsetting_remarkname_rl).performClick();
		Intent edit = shadowOf(settings).getNextStartedActivity();
		CircuseeSettingRemarkNameActivity remark = Robolectric.buildActivity(CircuseeSettingRemarkNameActivity.class, edit)
				.setup().get();
		EditText text = (EditText) remark.findViewById(R.id.frienddetailsetting_remarkname);
		assertEquals("老李", text.getText().toString());
		// Padded with spaces: the request below must carry "李哥", so the editor trims the text
		// before sending it.
		text.setText(" 李哥 ");
		remark.findViewById(R.id.right_button).performClick();
		standIn.await("FriendsRemarkRequest");
		assertEquals("李哥", standIn.server.lastParams("FriendsRemarkRequest").get("remark"));
		assertEquals("u2", standIn.server.lastParams("FriendsRemarkRequest").get("userId"));
		// 333 is the code the editor sets after the save; settings receives it and sets its own
		// result 1112, which the detail takes to update its remark label.
		assertEquals(333, shadowOf(remark).getResultCode());
		shadowOf(settings).receiveResult(edit, 333, shadowOf(remark).getResultIntent());
		assertEquals(1112, shadowOf(settings).getResultCode());
		shadowOf(detail).receiveResult(open, 1112, shadowOf(settings).getResultIntent());
		assertEquals("李哥", ((TextView) detail.findViewById(R.id.frienddetail_remarkname)).getText().toString());
	}

	@Test
	public void report() throws Exception {
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + "}");
		CircuseeFriendDetailActivity detail = CircleHomeFriendsTest.openFriend(standIn);
		detail.findViewById(R.id.right_button).performClick();
		CircuseeFriendDetailSettingActivity settings = StandIn.next(detail, CircuseeFriendDetailSettingActivity.class);
		settings.findViewById(R.id.frienddetailsetting_jubao_rl).performClick();
		// The report row is checked by its toast, so the report screen is built directly below
		// with no intent.
		assertEquals("举报", ShadowToast.getTextOfLatestToast());
		// the report screen, which nothing opens
		CircuseeReportActivity report = Robolectric.buildActivity(CircuseeReportActivity.class).setup().get();
		CheckBox first = (CheckBox) report.findViewById(R.id.circusee_report_check_1);
		CheckBox third = (CheckBox) report.findViewById(R.id.circusee_report_check_3);
		// Clicking the third box after the first leaves only the third checked, so the boxes
		// behave as a single choice.
		first.performClick();
		third.performClick();
		assertFalse(first.isChecked());
		assertTrue(third.isChecked());
	}
}
