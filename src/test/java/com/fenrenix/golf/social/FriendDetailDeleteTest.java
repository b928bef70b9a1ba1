package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;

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

/** Friend detail: "删除好友" sends the delete for that friend and closes the screen with OK. */
@RunWith(RobolectricTestRunner.class)
public class FriendDetailDeleteTest {
	private GolfServer server;

	@Before
	public void startServer() throws Exception {
		File data = File.createTempFile("frienddetail", ".json");
		Files.write(data.toPath(), "{}".getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void deleteFriend() throws Exception {
		FriendsInfo friend = new FriendsInfo();
		friend.userId = "u2";
		friend.status = 2;
		friend.nick = "李四";
		friend.friends_name = "李四";
		friend.remark = "";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircuseeFriendDetailActivity.class)
				.putExtra("isRong", "false").putExtra("friend", friend);
		CircuseeFriendDetailActivity activity = Robolectric.buildActivity(CircuseeFriendDetailActivity.class, intent)
				.setup().get();
		activity.findViewById(R.id.cancel_attention_button).performClick();
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		assertEquals(-1, shadowOf(activity).getResultCode());
		assertEquals("u2", server.lastParams("DeleteFriendProtocol").get("he_userId"));
	}
}
