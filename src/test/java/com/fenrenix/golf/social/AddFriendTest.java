/*
 * Drives the circle's add-friend screen through four flows: following a found number with a
 * greeting, a failed message reply, inviting an unknown number, and the contacts and WeChat
 * buttons. Each test first builds its own StandIn from the canned replies, keyed by request name,
 * that its flow needs, then reaches the add screen through CircleHomeFriendsTest.openCircle. The
 * search helper types a number, fires the keyboard's search action and waits for
 * FriendSearchRequest before the list or a dialog is checked. Checks read the params the server
 * last received for a request, plus the screens started, dialogs, toasts and results.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeAddAttentionActivity;
import com.fenrenix.golf.ui.activity.CircuseeAddFriendActivity;
import com.fenrenix.golf.ui.activity.CircuseeAddFriendFromContactActivity;
import com.fenrenix.golf.ui.activity.CircuseeActivity;
import com.fenrenix.golf.ui.activity.CircuseeSearchFriendDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add a friend: search by phone, follow with a greeting; an unknown number is invited; contacts open; WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {
	private StandIn standIn;

	@After
	public void stop() {
		// Stops the server that the test's StandIn started; it relies on the test having assigned
		// standIn, or it throws NullPointerException.
		standIn.server.stop();
	}

	/** The circle's add button, from the hub's 好友. */
	private CircuseeAddFriendActivity addFriendScreen() throws Exception {
		// openCircle waits for AuthTokenRequest and checks the chat user rt1, so every test's
		// replies start with CircleHomeFriendsTest.MEMBER, which carries that reply.
		CircuseeActivity circle = CircleHomeFriendsTest.openCircle(standIn);
		circle.findViewById(R.id.right_button).performClick();
		return StandIn.next(circle, CircuseeAddFriendActivity.class);
	}

	/** A number typed into the add screen's search and sent with the keyboard's search key. */
	private void search(CircuseeAddFriendActivity activity, String number) throws Exception {
		EditText search = (EditText) activity.findViewById(R.id.choseEditText);
		search.setText(number);
		// The search goes out through the editor action with IME_ACTION_SEARCH, the way the
		// keyboard's search key delivers it.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Waiting for the reply keeps the result list, or the invite dialog, from being checked
		// before the reply is handled.
		standIn.await("FriendSearchRequest");
	}

	@Test
	public void searchAndFollow() throws Exception {
		// One user comes back (user id u3, record id h3, status 1), and both the follow and the
		// message succeed.
		standIn = new StandIn("{" + CircleHomeFriendsTest.MEMBER + ",\"FriendSearchRequest\":[{\"code\":200,\"friends\":[{\"userId\":\"u3\",\"_id\":\"h3\","
				+ "\"nick\":\"王五\",\"remark\":\"\",\"more\":\"\",\"status\":1}]}],"
				+ "\"AddAttentionProtocol\":[{\"code\":200}],\"HoleMessageRequest\":[{\"code\":200}]}");
		CircuseeAddFriendActivity activity = addFriendScreen();
		search(activity, "13800000003");
		assertEquals("13800000003", standIn.server.lastParams("FriendSearchRequest").get("mobile"));
		ListView list = (ListView) activity.findViewById(R.id.lv_friendslist_contact);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		CircuseeSearchFriendDetailActivity friend = StandIn.next(activity, CircuseeSearchFriendDetailActivity.class);
		friend.findViewById(R.id.circusee_searchfrienddetail_btn).performClick();
		CircuseeAddAttentionActivity greet = StandIn.next(friend, CircuseeAddAttentionActivity.class);
		((EditText) greet.findViewById(R.id.circusee_add_attention_editext)).setText("你好");
		greet.findViewById(R.id.circusee_add_attention_send_button).performClick();
		// The test waits for HoleMessageRequest, and only then reads the params
		// AddAttentionProtocol received.
		standIn.await("HoleMessageRequest");
		assertEquals("u3", standIn.server.lastParams("AddAttentionProtocol").get("he_userId"));
		assertEquals("你好", standIn.server.lastParams("AddAttentionProtocol").get("message"));
		assertTrue(greet.isFinishing());
		// -1 is Activity.RESULT_OK, set as the greeting screen finishes.
		assertEquals(-1, shadowOf(greet).getResultCode());
	}

	@Test
	public void aFailedReplyClosesTheWaitAndSaysSo() throws Exception {
		// The message reply is code 500, so this flow exercises the error path.
		standIn = new StandIn("{" + CircleHomeFriendsTest.MEMBER + ",\"FriendSearchRequest\":[{\"code\":200,\"friends\":[{\"userId\":\"u3\",\"_id\":\"h3\","
				+ "\"nick\":\"王五\",\"remark\":\"\",\"more\":\"\",\"status\":1}]}],\"HoleMessageRequest\":[{\"code\":500}]}");
		CircuseeAddFriendActivity activity = addFriendScreen();
		search(activity, "13800000003");
		((ListView) activity.findViewById(R.id.lv_friendslist_contact)).performItemClick(null, 0, 0);
		CircuseeSearchFriendDetailActivity friend = StandIn.next(activity, CircuseeSearchFriendDetailActivity.class);
		// chat_reply opens a reply dialog on the detail screen instead of the follow screen.
		friend.findViewById(R.id.chat_reply).performClick();
		Dialog reply = ShadowDialog.getLatestDialog();
		((EditText) reply.findViewById(R.id.relay_content_et)).setText("你好");
		reply.findViewById(R.id.cir_send).performClick();
		standIn.await("HoleMessageRequest");
		// The message is addressed by the record id h3, not the user id u3.
		assertEquals("h3", standIn.server.lastParams("HoleMessageRequest").get("hId"));
		assertNull(shadowOf(friend).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
		// After the failure the reply dialog stays open, with the server-error toast shown over
		// it.
		assertTrue(reply.isShowing());
	}

	@Test
	public void unknownNumberIsInvited() throws Exception {
		// A search answered with code 400 makes the screen offer an invite for the typed number.
		standIn = new StandIn("{" + CircleHomeFriendsTest.MEMBER + ",\"FriendSearchRequest\":[{\"code\":400}],"
				+ "\"InviteRequest\":[{\"code\":200}]}");
		CircuseeAddFriendActivity activity = addFriendScreen();
		search(activity, "13900000009");

		Dialog invite = ShadowDialog.getLatestDialog();
		assertTrue(invite.isShowing());
		assertEquals("13900000009", ((TextView) invite.findViewById(R.id.phonenum_tv)).getText().toString());
		invite.findViewById(R.id.invite_friend).performClick();
		standIn.await("InviteRequest");
		assertEquals("13900000009", standIn.server.lastParams("InviteRequest").get("mobile"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactsAndWeChat() throws Exception {
		// Only the member's replies are given: neither button here sends a request.
		standIn = new StandIn("{" + CircleHomeFriendsTest.MEMBER + "}");
		CircuseeAddFriendActivity activity = addFriendScreen();
		activity.findViewById(R.id.circusee_add_friend_contact).performClick();
		assertEquals(CircuseeAddFriendFromContactActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.circusee_add_friend_wechat).performClick();
		// The test device has no WeChat installed, so the button only toasts and the screen stays
		// open.
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
