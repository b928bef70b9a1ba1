package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Conversation: a text sent to a friend through Rong IM shows in the chat, and again when it is reopened. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

	private ViewGroup open() {
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("rong://com.fenrenix.golf/conversation/private?targetId=u2&title=%E6%9D%8E%E5%9B%9B"));
		ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
		return (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
	}

	@Test
	public void sendText() {
		ViewGroup chat = open();
		((EditText) chat.getChildAt(1)).setText("明天打球吗");
		chat.getChildAt(2).performClick();
		ViewGroup messages = (ViewGroup) chat.getChildAt(0);
		assertEquals(1, messages.getChildCount());
		assertEquals("明天打球吗", ((TextView) messages.getChildAt(0)).getText().toString());
		ViewGroup again = (ViewGroup) open().getChildAt(0);
		assertEquals("明天打球吗", ((TextView) again.getChildAt(0)).getText().toString());
	}
}
