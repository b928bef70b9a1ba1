package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CircuseeGroupChatStartActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group chat start: the friends load, two are ticked and "确定" opens a discussion through Rong IM. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatStartTest {
	private GolfServer server;

	@Before
	public void startServer() throws Exception {
		File data = File.createTempFile("groupchat", ".json");
		Files.write(data.toPath(), ("{\"FriendListRequest2\":[{\"code\":200,\"friends\":["
				+ "{\"userId\":\"u1\",\"friends_name\":\"李四\",\"first\":\"L\",\"nick\":\"李四\",\"remark\":\"\"},"
				+ "{\"userId\":\"u2\",\"friends_name\":\"张三\",\"first\":\"Z\",\"nick\":\"张三\",\"remark\":\"\"}]}]}")
				.getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void startDiscussion() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircuseeGroupChatStartActivity.class)
				.putExtra("targetId", "发起聊天");
		CircuseeGroupChatStartActivity activity = Robolectric.buildActivity(CircuseeGroupChatStartActivity.class, intent)
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_select_contact);
		for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			row.findViewById(R.id.account_checkbox1).performClick();
		}
		activity.findViewById(R.id.right_button).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertTrue(next.getData().toString().contains("/conversation/discussion"));
		assertTrue(activity.isFinishing());
	}
}
