/*
 * Opens a friend's detail through CircleHomeFriendsTest.openFriend and presses the delete button.
 * Once the StandIn server has the DeleteFriendProtocol request, it checks that the screen finishes
 * with RESULT_OK (-1) and that the request named u2.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friend detail (a friend tapped in the circle): "删除好友" sends the delete for that friend and closes the screen with OK. */
@RunWith(RobolectricTestRunner.class)
public class FriendDetailDeleteTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void deleteFriend() throws Exception {
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + ",\"DeleteFriendProtocol\":[{\"code\":200}]}");
		CircuseeFriendDetailActivity activity = CircleHomeFriendsTest.openFriend(standIn);
		// The id reads as a cancel-attention button, but this click is what sends
		// DeleteFriendProtocol.
		activity.findViewById(R.id.cancel_attention_button).performClick();
		standIn.await("DeleteFriendProtocol");
		assertTrue(activity.isFinishing());
		assertEquals(-1, shadowOf(activity).getResultCode());
		assertEquals("u2", standIn.server.lastParams("DeleteFriendProtocol").get("he_userId"));
	}
}
