package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.ui.activity.CircuseeActivity;
import com.fenrenix.golf.ui.activity.CircuseeContentActivity;
import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;
import com.fenrenix.golf.ui.activity.MainActivity;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Circle home: 好友 on the hub connects chat with the member's token; my friends come from the server, grouped by pinyin initial; a tap opens the friend. */
@RunWith(RobolectricTestRunner.class)
public class CircleHomeFriendsTest {
	private StandIn standIn;

	/** The member, his chat token and his friends, as the backend stand-in gives them. */
	static final String MEMBER = StandIn.MEMBER + ",\"AuthTokenRequest\":[{\"when\":{\"auth\":\"auth1\"},\"code\":200,\"token\":\"rt1\"}]";

	/** The member and his two friends (status 2): 张三 (u1) and 李四 (u2, remark 老李). */
	static final String FRIENDS = MEMBER + ",\"AllFriendsRequest\":[{\"code\":200,\"friends\":["
			+ "{\"userId\":\"u1\",\"friends_name\":\"张三\",\"first\":\"Z\",\"nick\":\"张三\",\"remark\":\"\",\"mobile\":\"13800000001\",\"icon\":\"\",\"status\":2},"
			+ "{\"userId\":\"u2\",\"friends_name\":\"李四\",\"first\":\"L\",\"nick\":\"李四\",\"remark\":\"老李\",\"mobile\":\"13800000002\",\"icon\":\"\",\"status\":2}]}]";

	@Before
	public void startServer() throws Exception {
		standIn = new StandIn("{" + FRIENDS + "}");
	}

	@After
	public void stopServer() {
		standIn.server.stop();
	}

	/** The hub's 好友 entry: the circle it opens once chat is connected. */
	static CircuseeActivity openCircle(StandIn standIn) throws Exception {
		RongIM.getInstance().disconnect();
		MainActivity main = standIn.hub();
		standIn.await("AuthTokenRequest");
		assertEquals("rt1", RongIM.getInstance().getRongIMClient().getCurrentUserId());
		main.findViewById(R.id.main_friends).performClick();
		return StandIn.next(main, CircuseeActivity.class);
	}

	/** The circle's friends, once the server's list came. */
	static CircuseeActivity openFriends(StandIn standIn) throws Exception {
		CircuseeActivity circle = openCircle(standIn);
		standIn.await("AllFriendsRequest");
		return circle;
	}

	/** The screen that an entry of the friends list's header (add from contacts, fans, attention) opens. */
	static <T extends Activity> T openFromHeader(StandIn standIn, int entry, Class<T> screen) throws Exception {
		CircuseeActivity circle = openFriends(standIn);
		ListView list = (ListView) circle.findViewById(R.id.lv_friendslist_contact);
		list.getAdapter().getView(0, null, list).findViewById(entry).performClick();
		return StandIn.next(circle, screen);
	}

	/** 李四 (u2), tapped in the circle's friends: his detail. */
	static CircuseeFriendDetailActivity openFriend(StandIn standIn) throws Exception {
		CircuseeActivity circle = openFriends(standIn);
		ListView list = (ListView) circle.findViewById(R.id.lv_friendslist_contact);
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) instanceof FriendsInfo && "u2".equals(((FriendsInfo) list.getItemAtPosition(i)).userId)) {
				list.performItemClick(list.getChildAt(i), i, i);
			}
		}
		return StandIn.next(circle, CircuseeFriendDetailActivity.class);
	}

	@Test
	public void friendsLoadAndOpenDetail() throws Exception {
		CircuseeActivity activity = openFriends(standIn);
		ListView list = (ListView) activity.findViewById(R.id.lv_friendslist_contact);
		// the header row, then the two friends
		assertEquals(3, list.getCount());
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CircuseeFriendDetailActivity.class.getName(), next.getComponent().getClassName());
	}

	/** The address-book screen (opened by nothing in the code) loads the friends and finds one by pinyin initials. */
	@Test
	public void addressBookSearchesByInitials() throws Exception {
		CircuseeContentActivity activity = Robolectric.buildActivity(CircuseeContentActivity.class).setup().get();
		standIn.await("AllFriendsRequest");
		ListView list = (ListView) activity.findViewById(R.id.lv_friendslist_contact);
		assertEquals(3, list.getCount());
		((EditText) activity.findViewById(R.id.friendslist_search)).setText("zs");
		assertEquals(2, list.getCount());
		assertEquals("u1", ((FriendsInfo) list.getItemAtPosition(1)).userId);
	}

	/** The member comes back to the circle after his last friend is gone: no friend rows are left. */
	@Test
	public void noFriendsLeftOnReturn() throws Exception {
		RongIM.getInstance().disconnect();
		MainActivity main = standIn.hub();
		standIn.await("AuthTokenRequest");
		main.findViewById(R.id.main_friends).performClick();
		ActivityController<CircuseeActivity> circle = Robolectric.buildActivity(CircuseeActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		standIn.await("AllFriendsRequest");
		ListView list = (ListView) circle.get().findViewById(R.id.lv_friendslist_contact);
		assertEquals(2, StandIn.rows(list));
		circle.pause();
		standIn.server.stop();
		standIn = new StandIn("{" + MEMBER + ",\"AllFriendsRequest\":[{\"code\":200,\"friends\":[]}]}");
		circle.resume();
		standIn.await("AllFriendsRequest");
		assertEquals(0, StandIn.rows(list));
	}
}
