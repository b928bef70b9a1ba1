/*
 * Reaches a new discussion's settings through GroupSettingTest.openSettings and renames the
 * discussion in the name screen. It then asks RongIMClient for that discussion, by the targetId
 * the settings screen was opened with, to check that the new name was stored.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeGroupChatNameActivity;
import com.fenrenix.golf.ui.activity.CircuseeGroupSettingActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group chat name (the group settings' name row): "完成" renames the discussion through Rong IM and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatNameTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void rename() throws Exception {
		standIn = new StandIn("{" + GroupSettingTest.GROUP + "}");
		CircuseeGroupSettingActivity settings = GroupSettingTest.openSettings(standIn);
		String id = settings.getIntent().getStringExtra("targetId");
		settings.findViewById(R.id.circusee_group_seting_name).performClick();
		CircuseeGroupChatNameActivity activity = StandIn.next(settings, CircuseeGroupChatNameActivity.class);
		EditText name = (EditText) activity.findViewById(R.id.cricusee_group_name_edittext);
		assertEquals("未命名", name.getText().toString());
		name.setText("球友群");
		activity.findViewById(R.id.right_button).performClick();
		// Idling the main looper runs what the click posted before the test checks that the screen
		// finished.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// A one-slot array lets the anonymous callback pass the name out; it stays null if onError
		// runs or no callback fires, and the final assertion then fails.
		final String[] now = new String[1];
		RongIMClient.getInstance().getDiscussion(id, new RongIMClient.ResultCallback<Discussion>() {
			public void onSuccess(Discussion d) {
				now[0] = d.getName();
			}

			public void onError(RongIMClient.ErrorCode e) {
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("球友群", now[0]);
	}
}
