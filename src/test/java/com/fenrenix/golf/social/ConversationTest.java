package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;
import com.fenrenix.golf.ui.activity.ConversationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Conversation (a friend's "发送消息"): a text sent to the friend through Rong IM shows in the chat, and again when it is reopened. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	/** The chat that Rong IM opened from the given screen (a rong: view intent the manifest routes to the chat screen). */
	static ConversationActivity chat(Activity from) throws Exception {
		Intent intent = StandIn.started(from);
		ComponentName target = intent.resolveActivity(from.getPackageManager());
		assertEquals(ConversationActivity.class.getName(), target.getClassName());
		bindSocket();
		return Robolectric.buildActivity(ConversationActivity.class, intent.setComponent(target)).setup().get();
	}

	/** The socket service the chat screen binds to. */
	private static void bindSocket() {
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
	}

	private static ViewGroup open(CircuseeFriendDetailActivity friend) throws Exception {
		friend.findViewById(R.id.rienddetail_button).performClick();
		ConversationActivity activity = chat(friend);
		assertEquals("u2", activity.getIntent().getData().getQueryParameter("targetId"));
		return (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
	}

	@Test
	public void sendText() throws Exception {
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + "}");
		CircuseeFriendDetailActivity friend = CircleHomeFriendsTest.openFriend(standIn);
		ViewGroup chat = open(friend);
		((EditText) chat.getChildAt(1)).setText("明天打球吗");
		chat.getChildAt(2).performClick();
		ViewGroup messages = (ViewGroup) chat.getChildAt(0);
		assertEquals(1, messages.getChildCount());
		assertEquals("明天打球吗", ((TextView) messages.getChildAt(0)).getText().toString());
		ViewGroup again = (ViewGroup) open(friend).getChildAt(0);
		assertEquals("明天打球吗", ((TextView) again.getChildAt(0)).getText().toString());
	}

	/** A live match's chat room (no screen of the code opens one), paused and resumed once, hears once that the match is over. */
	@Test
	public void liveRoomEnds() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + "}");
		Uri room = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
				.appendPath("conversation").appendPath("chatroom").appendQueryParameter("targetId", "r1")
				.appendQueryParameter("title", "@golf直播比赛").build();
		bindSocket();
		Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, room)).setup().pause().resume();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("receive:audience:close"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("直播结束", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
