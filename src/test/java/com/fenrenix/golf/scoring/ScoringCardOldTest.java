/*
 * Checks that the summary of a saved card, the record from ScoringStandIn.record with an empty
 * argument, opens the old-style card screen. The player row there must show the expected name and
 * total. A SocketService is created and registered so that binding to it returns its own binder.
 * The summary then opens, and the test waits for one ScoringCardRequest before clicking the card
 * button. The started intent goes through ScoringStandIn.parceled before the old card activity is
 * built from it.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.ScoringCardOldActivity;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A saved card of a course without a site id opens from its summary in the old card, which shows the player's total. */
@RunWith(RobolectricTestRunner.class)
public class ScoringCardOldTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void oldCardShowsThePlayersScores() throws Exception {
		standIn = new ScoringStandIn("{" + ScoringStandIn.record("") + "}");
		// Robolectric does not start services on bind; registering this service's binder under its
		// component name makes bindService hand the screens this live SocketService.
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		ScoringSummaryActivity summary = standIn.summary();
		// Waiting for one ScoringCardRequest means the card data has arrived before the card
		// button is pressed.
		standIn.await("ScoringCardRequest", 1);
		summary.findViewById(R.id.scoring_card_button).performClick();
		Intent card = shadowOf(summary).getNextStartedActivity();
		assertEquals(ScoringCardOldActivity.class.getName(), card.getComponent().getClassName());

		ScoringCardOldActivity old = Robolectric.buildActivity(ScoringCardOldActivity.class, ScoringStandIn.parceled(card)).setup().get();
		ListView rows = (ListView) old.findViewById(R.id.card);
		// Adapter row 2 is the player's row; getView is called with no view to recycle, so the row
		// is built fresh.
		View player = rows.getAdapter().getView(2, null, rows);
		assertEquals("张三", ((TextView) player.findViewById(R.id.t_name)).getText().toString());
		assertEquals("73", ((TextView) player.findViewById(R.id.t_total)).getText().toString());
	}
}
