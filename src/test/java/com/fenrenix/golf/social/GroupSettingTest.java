package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeGroupChatNameActivity;
import com.fenrenix.golf.ui.activity.CircuseeGroupSettingActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group settings: the discussion's name and members show; do-not-disturb is set; the name opens for edit. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void settings() throws Exception {
		standIn = new StandIn("{\"FriendsSearchRequest\":[{\"code\":200,\"friends\":[{\"userId\":\"me\",\"nick\":\"我\"},"
				+ "{\"userId\":\"u1\",\"nick\":\"李四\"},{\"userId\":\"u2\",\"nick\":\"张三\"}]}]}");
		RongIMClient.connect("me", new RongIMClient.ConnectCallback() {
			public void onTokenIncorrect() {
			}

			public void onSuccess(String id) {
			}

			public void onError(RongIMClient.ErrorCode e) {
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		String id = RongIMClient.getInstance().createDiscussion("球友群", new ArrayList<String>(Arrays.asList("u1", "u2")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircuseeGroupSettingActivity.class)
				.putExtra("targetId", id).putExtra("title", "球友群").putExtra("ConversationType", "DISCUSSION");
		CircuseeGroupSettingActivity activity = Robolectric.buildActivity(CircuseeGroupSettingActivity.class, intent)
				.setup().get();
		standIn.await("FriendsSearchRequest");
		assertEquals("球友群", ((TextView) activity.findViewById(R.id.circusee_group_name)).getText().toString());
		assertEquals("[me, u1, u2]", standIn.server.lastParams("FriendsSearchRequest").get("usrstring"));
		// the three members, then "add" and "remove" for the creator
		assertEquals(5, ((GridView) activity.findViewById(R.id.circusee_group_seting_gridview)).getAdapter().getCount());

		activity.findViewById(R.id.circusee_group_block).performClick();
		final Object[] status = new Object[1];
		RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.DISCUSSION, id,
				new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
					public void onSuccess(Conversation.ConversationNotificationStatus s) {
						status[0] = s;
					}

					public void onError(RongIMClient.ErrorCode e) {
					}
				});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, status[0]);

		activity.findViewById(R.id.circusee_group_seting_name).performClick();
		assertEquals(CircuseeGroupChatNameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
