/*
 * Exercises the match list screen opened from the hub's l3 entry. The @Before reply set gives one
 * created and one joined match, one scoring event e1, and two groups for it. Tests that need other
 * replies stop that server and start a new StandIn, which @After then stops. The checks cover the
 * list's request parameters, paging after a failed page, and the scoring tab's event opening
 * ScoringMatchOutsActivity, whose group list is checked for its request, its error handling and
 * its swipeable rows.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CircuseeMatchActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.ScoringMatchOutsActivity;
import com.fenrenix.golf.util.widget.swipe.SwipeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Watching matches: the live list asks for all matches and shows created and joined ones as two groups; a scoring match opens its groups. */
@RunWith(RobolectricTestRunner.class)
public class MatchWatchTest {
	private StandIn standIn;

	@Before
	public void startServer() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetMatchListProtocol\":[{\"code\":200,"
				+ "\"createdMatches\":[{\"_id\":\"m1\",\"users\":[]}],\"joinedMatches\":[{\"_id\":\"m2\",\"users\":[]}]}],"
				+ "\"ScoringMatchListRequest\":[{\"code\":200,\"matches\":[{\"id\":\"e1\",\"name\":\"春季赛\"}]}],"
				+ "\"MatchListRequest2\":[{\"code\":200,\"matches\":[{\"_id\":\"g1\",\"siteName\":\"东湖球场\",\"users\":[]},"
				+ "{\"_id\":\"g2\",\"siteName\":\"东湖球场\",\"users\":[]}]}]}");
	}

	@After
	public void stopServer() {
		standIn.server.stop();
	}

	/** The hub's match entry (l3): the matches to watch. */
	static CircuseeMatchActivity openMatches(StandIn standIn) throws Exception {
		// hub() gives the main screen; clicking l3 starts the match list, which StandIn.next
		// returns as a CircuseeMatchActivity.
		MainActivity main = standIn.hub();
		main.findViewById(R.id.l3).performClick();
		return StandIn.next(main, CircuseeMatchActivity.class);
	}

	@Test
	public void listsMatches() throws Exception {
		CircuseeMatchActivity activity = openMatches(standIn);
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.MatchAdapter_list);
		// The adapter is not set until the match reply has been handled, so the test polls up to
		// 100 times, 50 ms apart (about five seconds), idling the main looper each time to run
		// what was posted.
		for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Two groups: the created matches and the joined matches, with one match in each.
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals("2", String.valueOf(standIn.server.lastParams("GetMatchListProtocol").get("isPublic")));
	}

	/** A page of more matches that fails to load (a server error) may be asked for again. */
	@Test
	public void failedPageLoadsAgain() throws Exception {
		// The @Before server is stopped before its replacement starts, and the field then holds
		// the new one for @After to stop.
		standIn.server.stop();
		StringBuilder joined = new StringBuilder();
		// Six joined matches make up the first page; the list's last adapter row is then its
		// footer, which is clicked below.
		for (int i = 1; i <= 6; i++) {
			joined.append(i > 1 ? "," : "").append("{\"_id\":\"j").append(i).append("\",\"users\":[]}");
		}
		// The reply given for page 2 has code 500; the test checks that, after that failure, a
		// third request still goes out for page 2.
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetMatchListProtocol\":[{\"when\":{\"page\":2},\"code\":500},"
				+ "{\"code\":200,\"createdMatches\":[],\"joinedMatches\":[" + joined + "]}]}");
		CircuseeMatchActivity activity = openMatches(standIn);
		standIn.await("GetMatchListProtocol");
		// The ExpandableListView is read as a plain ListView, so getAdapter returns the flat
		// adapter with the footer included.
		ListView list = (ListView) activity.findViewById(R.id.MatchAdapter_list);
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		// Waits until 2 GetMatchListProtocol requests have arrived, the second from the first
		// footer click; the next wait counts to 3 after the second click.
		standIn.await("GetMatchListProtocol", 2);
		footer.performClick();
		standIn.await("GetMatchListProtocol", 3);
		assertEquals(3, standIn.received("GetMatchListProtocol"));
		// The last request asks for page 2 again, so the failed page was not counted as loaded.
		assertEquals("2", String.valueOf(standIn.server.lastParams("GetMatchListProtocol").get("page")));
	}

	/** A scoring match of the second tab opens its groups (the outs screen), which load for that event. */
	@Test
	public void scoringMatchOpensItsGroups() throws Exception {
		CircuseeMatchActivity activity = openMatches(standIn);
		activity.findViewById(R.id.circusee_match_more).performClick();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.MatchAdapter_list);
		standIn.await("ScoringMatchListRequest");
		int child = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		list.performItemClick(null, child, 0);
		Intent outs = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringMatchOutsActivity.class.getName(), outs.getComponent().getClassName());

		ScoringMatchOutsActivity groups = Robolectric.buildActivity(ScoringMatchOutsActivity.class, outs).setup().get();
		standIn.await("MatchListRequest2");
		// The groups are requested with the tapped event's id e1, and both groups in the reply
		// show as rows.
		assertEquals("e1", String.valueOf(standIn.server.lastParams("MatchListRequest2").get("eventId")));
		assertEquals(2, StandIn.rows((ListView) groups.findViewById(R.id.team_list)));
	}

	/** The second tab's scoring match, opened to its groups, with the server's reply for them. */
	private ScoringMatchOutsActivity scoringMatchGroups(String groupsReply) throws Exception {
		standIn.server.stop();
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetMatchListProtocol\":[{\"code\":200,\"createdMatches\":[],\"joinedMatches\":[]}],"
				+ "\"ScoringMatchListRequest\":[{\"code\":200,\"matches\":[{\"id\":\"e1\",\"name\":\"春季赛\"}]}],"
				+ "\"MatchListRequest2\":[" + groupsReply + "]}");
		CircuseeMatchActivity activity = openMatches(standIn);
		activity.findViewById(R.id.circusee_match_more).performClick();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.MatchAdapter_list);
		standIn.await("ScoringMatchListRequest");
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		Intent outs = shadowOf(activity).getNextStartedActivity();
		ScoringMatchOutsActivity groups = Robolectric.buildActivity(ScoringMatchOutsActivity.class, outs).setup().get();
		standIn.await("MatchListRequest2");
		return groups;
	}

	/** Groups that fail to load (a server error) close the wait and say so. */
	@Test
	public void failedGroupsCloseTheWaitAndSaySo() throws Exception {
		ScoringMatchOutsActivity groups = scoringMatchGroups("{\"code\":500}");
		assertNull(shadowOf(groups).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	/** A group row swiped open, then scrolled off and reused by the list for another group, shows closed. */
	@Test
	public void reusedGroupRowShowsClosed() throws Exception {
		ScoringMatchOutsActivity groups = scoringMatchGroups("{\"code\":200,\"total\":1,\"count\":2,\"matches\":[{\"_id\":\"g1\",\"users\":[]},{\"_id\":\"g2\",\"users\":[]}]}");
		ListView teams = (ListView) groups.findViewById(R.id.team_list);
		ListAdapter adapter = ((HeaderViewListAdapter) teams.getAdapter()).getWrappedAdapter();
		View row = adapter.getView(0, null, teams);
		// The row is measured 480 px wide so the SwipeLayout has a width to drag across; an
		// unmeasured row has none.
		row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		SwipeLayout swipe = (SwipeLayout) row.findViewById(R.id.swipe);
		long now = SystemClock.uptimeMillis();
		// A down at x 400 and then a move to x 100 drags 300 px to the left, which opens the
		// swipe.
		swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 10, 0));
		swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 10, 0));
		assertTrue(swipe.isOpen());
		// Passing the open row as convertView for group 1 mimics the list reusing it; the same
		// SwipeLayout must then report closed.
		adapter.getView(1, row, teams);
		assertFalse(swipe.isOpen());
	}
}
