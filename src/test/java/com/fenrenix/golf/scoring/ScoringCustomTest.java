package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringCustomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A round on a custom court: a stroke count is put on a hole and the card is saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class ScoringCustomTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void scoresHoleAndSavesCustomCard() throws Exception {
		standIn = new ScoringStandIn("{\"SubmitScoringProtocol\":[{\"code\":200,\"enabled\":true,\"firstLabel\":\"rec1\"}]}");
		ScoringActivity start = standIn.course(R.id.custom_scroing).get();
		((EditText) start.findViewById(R.id.clickInputCourtEditText)).setText("我的球场");
		start.findViewById(R.id.start_button).performClick();
		Intent round = shadowOf(start).getNextStartedActivity();
		assertEquals(ScoringCustomActivity.class.getName(), round.getComponent().getClassName());

		ScoringCustomActivity custom = Robolectric.buildActivity(ScoringCustomActivity.class, ScoringStandIn.parceled(round)).setup().get();
		GridView card = (GridView) custom.findViewById(R.id.gridView);
		View firstHole = card.getAdapter().getView(18, null, card);
		card.performItemClick(firstHole, 18, 18);
		shadowOf(custom.getMainLooper()).idle();
		ScoringStandIn.shown(R.id.Scoring_0).performClick();
		custom.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView4).performClick();
		standIn.await("SubmitScoringProtocol", 1);

		String players = String.valueOf(standIn.server.lastParams("SubmitScoringProtocol").get("player"));
		assertTrue(players, players.contains("values=[1,"));
	}
}
