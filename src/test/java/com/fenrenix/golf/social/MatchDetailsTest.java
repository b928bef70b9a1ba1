/*
 * Covers the path from the match list to a live match's details, and the card's match-status
 * picker. openDetails and roomFailsToLoad use reply sets in which the list holds one created
 * match, m1. Tapping it sends ScoringRoomRequest, whose reply either carries a room that is handed
 * to the details screen in its intent or a code 500 that opens nothing. The details screen needs
 * SocketService bound first, so the test binds a built service before building the screen.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.CircuseeMatchActivity;
import com.fenrenix.golf.ui.activity.CircuseeMatchDetailsActivity;
import com.fenrenix.golf.ui.activity.CircuseeMatchSituationActivity;
import com.fenrenix.golf.ui.activity.CircuseeMatchStatusActivity;
import com.fenrenix.golf.ui.activity.ScoringActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Watching a match: a tapped live match loads its room and opens its details with the card; who may watch a new card is chosen. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {
	private StandIn standIn;

	@After
	public void stop() {
		// situationOpensAndCloses creates no StandIn, so the field can still be null here.
		if (standIn != null) {
			standIn.server.stop();
		}
	}

	@Test
	public void openDetails() throws Exception {
		// Nine holes A1 to A9 of site A, each with cupNum 4 and one Tee string, joined with commas
		// into one JSON array.
		StringBuilder cups = new StringBuilder();
		for (int i = 1; i <= 9; i++) {
			cups.append(i > 1 ? "," : "").append("{\"cupName\":\"A").append(i).append("\",\"cupNum\":\"4\",\"Tee\":\"1,1,1,1,1\"}");
		}
		// The room reply's "when" carries roomId m1, the tapped match's _id; its one player has
		// value 1, realValue 5 and putvalue 2 on A1.
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetMatchListProtocol\":[{\"code\":200,\"createdMatches\":[{\"_id\":\"m1\",\"users\":[]}],"
				+ "\"joinedMatches\":[]}],\"ScoringRoomRequest\":[{\"when\":{\"roomId\":\"m1\"},\"code\":200,"
				+ "\"group\":{\"roomId\":\"r1\",\"firstSiteName\":\"A\",\"matchStatus\":1,\"scoringSite\":{\"name\":\"东湖球场\",\"cupMaps\":{\"A\":[" + cups + "]}},"
				+ "\"scoringPlayers\":[{\"name\":\"张三\",\"teeColor\":2,\"value\":{\"A1\":1},\"realValue\":{\"A1\":5},\"putvalue\":{\"A1\":2}}]}}]}");
		CircuseeMatchActivity list = MatchWatchTest.openMatches(standIn);
		standIn.await("GetMatchListProtocol");
		ExpandableListView matches = (ExpandableListView) list.findViewById(R.id.MatchAdapter_list);
		// Group 0, child 0 is the first created match; getFlatListPosition turns that packed
		// position into the flat index that performItemClick needs, which also counts group rows.
		int child = matches.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		matches.performItemClick(null, child, 0);
		standIn.await("ScoringRoomRequest");
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals(CircuseeMatchDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("r1", ((ScoringPlayerGroup) details.getSerializableExtra("ScoringPlayerGroup")).getRoomId());
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		CircuseeMatchDetailsActivity shown = Robolectric.buildActivity(CircuseeMatchDetailsActivity.class, details).setup().get();
		assertEquals("东湖球场", ((TextView) shown.findViewById(R.id.siteName)).getText().toString());
		assertEquals("进行中", ((TextView) shown.findViewById(R.id.title)).getText().toString());
		assertEquals("张三", ((TextView) shown.findViewById(R.id.player1)).getText().toString());
		// The total shown is 5, the player's realValue on A1, not the value 1 or the putvalue 2.
		assertEquals("5", ((TextView) shown.findViewById(R.id.total1)).getText().toString());
	}

	/** A tapped live match whose room fails to load (a server error) closes the wait dialog and opens nothing. */
	@Test
	public void roomFailsToLoad() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"GetMatchListProtocol\":[{\"code\":200,\"createdMatches\":[{\"_id\":\"m1\",\"users\":[]}],"
				+ "\"joinedMatches\":[]}],\"ScoringRoomRequest\":[{\"code\":500}]}");
		CircuseeMatchActivity list = MatchWatchTest.openMatches(standIn);
		standIn.await("GetMatchListProtocol");
		ExpandableListView matches = (ExpandableListView) list.findViewById(R.id.MatchAdapter_list);
		matches.performItemClick(null, matches.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		standIn.await("ScoringRoomRequest");
		// A null result for dialog 1022 shows the wait dialog is gone after the error reply.
		assertNull(shadowOf(list).getDialogById(1022));
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	/** The situation screen (opened by nothing in the code) shows its title and closes. */
	@Test
	public void situationOpensAndCloses() {
		CircuseeMatchSituationActivity activity = Robolectric.buildActivity(CircuseeMatchSituationActivity.class).setup().get();
		assertEquals("直播比赛", ((TextView) activity.findViewById(R.id.common_title_text)).getText().toString());
		activity.findViewById(R.id.left_button).performClick();
		assertTrue(activity.isFinishing());
	}

	/** A new card's match status: who may watch is chosen and shown on the card. */
	@Test
	public void chooseStatus() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + "," + ContactsTest.NEARBY + "}");
		ScoringActivity course = ContactsTest.newCard(standIn);
		// The status row shows on a new card; the intent its click starts is kept both to build
		// the status screen and for receiveResult.
		assertEquals(View.VISIBLE, course.findViewById(R.id.match_status).getVisibility());
		course.findViewById(R.id.match_status).performClick();
		Intent open = shadowOf(course).getNextStartedActivity();
		CircuseeMatchStatusActivity activity = Robolectric.buildActivity(CircuseeMatchStatusActivity.class, open).setup().get();
		activity.findViewById(R.id.openToAll).performClick();
		assertTrue(activity.isFinishing());
		// openToAll puts matchStatus 2 in the result; -1 would be read only if the extra were
		// missing.
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("matchStatus", -1));
		// The status screen's own result code and intent are handed back by hand, since results
		// are not routed between built activities.
		shadowOf(course).receiveResult(open, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		assertEquals("对所有人公开", ((TextView) course.findViewById(R.id.matchStatusText)).getText().toString());
	}
}
