/*
 * Drives the fans and attention screens, each opened from the circle friends list's header through
 * CircleHomeFriendsTest.openFromHeader. Each test waits for its list request to reach the StandIn
 * server before it reads the ListView's adapter. followFanBack then clicks the row's follow button
 * and checks both the parameters the server got and the button's new text. attentionList checks
 * which screen a row click starts.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeMyFansActivity;
import com.fenrenix.golf.ui.activity.CircuseeMyFavoriteActivity;
import com.fenrenix.golf.ui.activity.CircuseeSearchFriendDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My fans and my attention (the circle friends list's header): a fan is followed back in place; my attention list opens the one I follow. */
@RunWith(RobolectricTestRunner.class)
public class FansFavoritesTest {
	/**
	 * Template for a one-row list reply: %s fills the list's key ("fans" or "attentions") and %d
	 * the row's status, so String.format(ONE, "fans", 4) gives a single user u4 with status 4
	 * under "fans".
	 */
	private static final String ONE = "[{\"code\":200,\"%s\":[{\"userId\":\"u4\",\"nick\":\"赵六\",\"remark\":\"\",\"status\":%d}]}]";
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void followFanBack() throws Exception {
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + ",\"FansListRequest\":" + String.format(ONE, "fans", 4)
				+ ",\"AddAttentionProtocol\":[{\"code\":200}]}");
		CircuseeMyFansActivity activity = CircleHomeFriendsTest.openFromHeader(standIn, R.id.contact_fensi,
				CircuseeMyFansActivity.class);
		standIn.await("FansListRequest");
		ListView list = (ListView) activity.findViewById(R.id.lv_myfans);
		assertEquals(1, list.getAdapter().getCount());
		// getView with a null convertView inflates a fresh row for position 0, so the follow
		// button read from it belongs to that row.
		View row = list.getAdapter().getView(0, null, list);
		TextView follow = (TextView) row.findViewById(R.id.item_myfans_lv_rightbutton);
		assertEquals("加关注", follow.getText().toString());
		follow.performClick();
		standIn.await("AddAttentionProtocol");
		assertEquals("u4", standIn.server.lastParams("AddAttentionProtocol").get("he_userId"));
		assertEquals("已关注", follow.getText().toString());
	}

	@Test
	public void attentionList() throws Exception {
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + ",\"AttentionListRequest\":" + String.format(ONE, "attentions", 3) + "}");
		CircuseeMyFavoriteActivity activity = CircleHomeFriendsTest.openFromHeader(standIn, R.id.contact_guanzhu,
				CircuseeMyFavoriteActivity.class);
		standIn.await("AttentionListRequest");
		ListView list = (ListView) activity.findViewById(R.id.lv_myfavorite);
		assertEquals(1, list.getAdapter().getCount());
		// performItemClick with a null view and id 0 still reaches the list's item click listener
		// for position 0; the started intent is only read from the shadow, not run.
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CircuseeSearchFriendDetailActivity.class.getName(), next.getComponent().getClassName());
	}
}
