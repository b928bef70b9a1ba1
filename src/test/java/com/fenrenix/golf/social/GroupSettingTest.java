package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeGroupChatNameActivity;
import com.fenrenix.golf.ui.activity.CircuseeGroupSettingActivity;
import com.fenrenix.golf.ui.activity.ConversationActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group settings (a new discussion's settings button): the discussion's name and members show; do-not-disturb is set; the name opens for edit. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingTest {
	private StandIn standIn;

	/** The member, his chat friends and the discussion members' names, as the server sends them. */
	static final String GROUP = GroupChatStartTest.CHAT_FRIENDS + ",\"FriendsSearchRequest\":[{\"code\":200,\"friends\":["
			+ "{\"userId\":\"rt1\",\"nick\":\"我\"},{\"userId\":\"u1\",\"nick\":\"李四\"},{\"userId\":\"u2\",\"nick\":\"张三\"}]}]";

	@After
	public void stop() {
		standIn.server.stop();
	}

	/** The settings of the discussion just started with both friends, once its members' names came. */
	static CircuseeGroupSettingActivity openSettings(StandIn standIn) throws Exception {
		ConversationActivity chat = ConversationTest.chat(GroupChatStartTest.startDiscussion(standIn));
		shadowOf(Looper.getMainLooper()).idle();
		chat.findViewById(R.id.right_button).performClick();
		CircuseeGroupSettingActivity settings = StandIn.next(chat, CircuseeGroupSettingActivity.class);
		standIn.await("FriendsSearchRequest");
		return settings;
	}

	@Test
	public void settings() throws Exception {
		standIn = new StandIn("{" + GROUP + "}");
		CircuseeGroupSettingActivity activity = openSettings(standIn);
		String id = activity.getIntent().getStringExtra("targetId");
		assertEquals("未命名", ((TextView) activity.findViewById(R.id.circusee_group_name)).getText().toString());
		assertEquals("[rt1, u1, u2]", standIn.server.lastParams("FriendsSearchRequest").get("usrstring"));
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
