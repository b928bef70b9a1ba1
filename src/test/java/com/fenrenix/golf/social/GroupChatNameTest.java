package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CircuseeGroupChatNameActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group chat name: "完成" renames the discussion through Rong IM and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatNameTest {

	@Test
	public void rename() {
		String id = RongIMClient.getInstance().createDiscussion("旧名", new ArrayList<String>(Arrays.asList("u1", "u2")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircuseeGroupChatNameActivity.class)
				.putExtra("targetId", id).putExtra("title", "旧名");
		CircuseeGroupChatNameActivity activity = Robolectric.buildActivity(CircuseeGroupChatNameActivity.class, intent)
				.setup().get();
		EditText name = (EditText) activity.findViewById(R.id.cricusee_group_name_edittext);
		assertEquals("旧名", name.getText().toString());
		name.setText("球友群");
		activity.findViewById(R.id.right_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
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
