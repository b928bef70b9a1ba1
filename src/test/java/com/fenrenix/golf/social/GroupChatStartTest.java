package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeActivity;
import com.fenrenix.golf.ui.activity.CircuseeGroupChatStartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group chat start (the circle's chats, its more button, 发起群聊): the friends load, two are ticked and "确定" opens a discussion through Rong IM. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatStartTest {
	private StandIn standIn;

	/** The member and the friends he may chat with: 李四 (u1) and 张三 (u2). */
	static final String CHAT_FRIENDS = CircleHomeFriendsTest.MEMBER + ",\"FriendListRequest2\":[{\"code\":200,\"friends\":["
			+ "{\"userId\":\"u1\",\"friends_name\":\"李四\",\"first\":\"L\",\"nick\":\"李四\",\"remark\":\"\"},"
			+ "{\"userId\":\"u2\",\"friends_name\":\"张三\",\"first\":\"Z\",\"nick\":\"张三\",\"remark\":\"\"}]}]";

	@After
	public void stop() {
		standIn.server.stop();
	}

	/** The group chat start screen with both friends ticked and "确定" pressed. */
	static CircuseeGroupChatStartActivity startDiscussion(StandIn standIn) throws Exception {
		CircuseeActivity circle = CircleHomeFriendsTest.openCircle(standIn);
		((RadioButton) circle.findViewById(R.id.radio_chat_content)).setChecked(true);
		circle.findViewById(R.id.right_button).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView1)
				.performClick();
		CircuseeGroupChatStartActivity activity = StandIn.next(circle, CircuseeGroupChatStartActivity.class);
		standIn.await("FriendListRequest2");
		ListView list = (ListView) activity.findViewById(R.id.lv_select_contact);
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			list.getAdapter().getView(i, null, list).findViewById(R.id.account_checkbox1).performClick();
		}
		activity.findViewById(R.id.right_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startDiscussion() throws Exception {
		standIn = new StandIn("{" + CHAT_FRIENDS + "}");
		CircuseeGroupChatStartActivity activity = startDiscussion(standIn);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertTrue(next.getData().toString().contains("/conversation/discussion"));
		assertTrue(activity.isFinishing());
	}
}
