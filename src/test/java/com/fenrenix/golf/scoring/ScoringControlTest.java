/*
 * Plays a wheel-style round from the course screen to the summary and checks the scores it
 * records. scoreFirstHole supplies replies for the nearby site, its two nines and the submit call,
 * binds a live SocketService, sets the ScoringType preference to wheelType, starts the round and
 * scores A1. scoreHole sets both wheels and confirms one hole. scoreToTheSummary repeats it,
 * picking B1 when the nine selection screen appears, until the summary opens. The tests then read
 * the next hole's player group, the card's total and the submitted player list, or feed a failing
 * photo upload.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.personal.PersonalTest;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringCardActivity;
import com.fenrenix.golf.ui.activity.ScoringControlActivity;
import com.fenrenix.golf.ui.activity.ScoringSelectSiteType;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;
import com.fenrenix.golf.util.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wheel scoring screen puts strokes and putts on a hole; the summary shows the card and submits it. */
@RunWith(RobolectricTestRunner.class)
public class ScoringControlTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	/**
	 * Builds the JSON array of one nine, nine holes all with PAR 4 and the same Tee string; for
	 * park "A" and i = 1 it writes {"ballPark":"A","CUP":"A1","num":1,...}, and a comma goes only
	 * before the second and later entries.
	 */
	private static String half(String park) {
		StringBuilder cups = new StringBuilder("[");
		for (int i = 1; i <= 9; i++) {
			cups.append(i > 1 ? "," : "").append("{\"ballPark\":\"").append(park).append("\",\"CUP\":\"")
					.append(park).append(i).append("\",\"num\":").append(i).append(",\"PAR\":\"4\",\"Tee\":\"1,1,1,1,1\"}");
		}
		return cups.append("]").toString();
	}

	/** Starts a wheel-style round (with the further replies given) and scores 5 strokes, 2 putts on hole A1; returns the next hole's intent. */
	private Intent scoreFirstHole(String replies) throws Exception {
		// The replies argument is spliced in after the submit reply, so it must be empty or start
		// with a comma.
		standIn = new ScoringStandIn("{\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{"
				+ "\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":["
				+ "{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"}]}}],"
				+ "\"BallParkListRequest\":[{\"code\":200,\"groups\":[" + half("A") + "," + half("B") + "]}],"
				+ "\"SubmitScoringProtocol\":[{\"code\":200,\"enabled\":true,\"firstLabel\":\"rec1\"}]" + replies + "}");
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		// The preference is committed before the course screen is built, so the round started
		// below opens ScoringControlActivity as asserted.
		RuntimeEnvironment.getApplication().getSharedPreferences("ScoringType", Context.MODE_PRIVATE)
				.edit().putString("Type", "wheelType").commit();
		ScoringActivity start = standIn.course(R.id.new_scoring).get();
		// The start button is pressed only after the site reply, and the round intent is read only
		// after the holes reply.
		standIn.await("NearbyScoringSiteRequest", 1);
		start.findViewById(R.id.start_button).performClick();
		standIn.await("BallParkListRequest", 1);
		Intent round = shadowOf(start).getNextStartedActivity();
		assertEquals(ScoringControlActivity.class.getName(), round.getComponent().getClassName());

		return scoreHole(round);
	}

	private static Intent scoreHole(Intent hole) {
		// Wheel index 4 is the 5 strokes of the doc comment; with A1's PAR of 4 the test below
		// expects 1 stored for strokes and 2 for putts.
		ScoringControlActivity control = Robolectric.buildActivity(ScoringControlActivity.class, hole).setup().get();
		((WheelView) control.findViewById(R.id.wheel_scoring)).setCurrentItem(4);
		((WheelView) control.findViewById(R.id.wheel_putter)).setCurrentItem(2);
		control.findViewById(R.id.confirm).performClick();
		// Each next intent goes through ScoringStandIn.parceled before it builds the next screen.
		return ScoringStandIn.parceled(shadowOf(control).getNextStartedActivity());
	}

	@Test
	public void wheelsPutStrokesAndPuttsOnTheHole() throws Exception {
		Intent next = scoreFirstHole("");
		assertEquals(ScoringControlActivity.class.getName(), next.getComponent().getClassName());
		// The players travel in the "ScoringPlayerGroup" extra; each player's value and putvalue
		// maps are keyed by hole name such as "A1".
		ScoringPlayer player = ((ScoringPlayerGroup) next.getSerializableExtra("ScoringPlayerGroup")).scoringPlayers.get(0);
		assertEquals(Integer.valueOf(1), player.value.get("A1"));
		assertEquals(Integer.valueOf(2), player.putvalue.get("A1"));
	}

	/** Scores the wheel round's holes on to its end (B1 picked for the second nine): the summary it opens. */
	private static ScoringSummaryActivity scoreToTheSummary(Intent summaryIntent) {
		// Capped at 20 steps: after A1 there are 17 holes left plus one nine-selection screen, 18
		// steps in all, and the assert below fails if the summary never came.
		for (int step = 0; step < 20 && !summaryIntent.getComponent().getClassName().equals(ScoringSummaryActivity.class.getName()); step++) {
			if (summaryIntent.getComponent().getClassName().equals(ScoringSelectSiteType.class.getName())) {
				ScoringSelectSiteType select = Robolectric.buildActivity(ScoringSelectSiteType.class, summaryIntent).setup().get();
				ArrayList<View> b1 = new ArrayList<View>();
				// B1 is found by its text anywhere in the window, and the first match is clicked.
				select.getWindow().getDecorView().findViewsWithText(b1, "B1", View.FIND_VIEWS_WITH_TEXT);
				b1.get(0).performClick();
				summaryIntent = ScoringStandIn.parceled(shadowOf(select).getNextStartedActivity());
			} else {
				summaryIntent = scoreHole(summaryIntent);
			}
		}
		assertEquals(ScoringSummaryActivity.class.getName(), summaryIntent.getComponent().getClassName());
		return Robolectric.buildActivity(ScoringSummaryActivity.class, summaryIntent).setup().get();
	}

	@Test
	public void summaryOpensTheCardAndSubmits() throws Exception {
		ScoringSummaryActivity summary = scoreToTheSummary(scoreFirstHole(""));
		summary.findViewById(R.id.scoring_card_button).performClick();
		Intent card = ScoringStandIn.parceled(shadowOf(summary).getNextStartedActivity());
		assertEquals(ScoringCardActivity.class.getName(), card.getComponent().getClassName());
		ScoringCardActivity cardScreen = Robolectric.buildActivity(ScoringCardActivity.class, card).setup().get();
		ListView rows = (ListView) cardScreen.findViewById(R.id.card);
		// The card shows in either the card or the card_scroll list; when card is hidden,
		// card_scroll is read.
		if (rows.getVisibility() != View.VISIBLE) {
			rows = (ListView) cardScreen.findViewById(R.id.card_scroll);
		}
		View row = rows.getAdapter().getView(2, null, rows);
		assertEquals("张三", ((TextView) row.findViewById(R.id.t_name)).getText().toString());
		String total = ((TextView) row.findViewById(R.id.t_total)).getText().toString();
		// Only the end of the text is checked; 18 holes at 5 strokes each make 90.
		assertTrue(total, total.endsWith("90"));

		summary.findViewById(R.id.save).performClick();
		standIn.await("SubmitScoringProtocol", 1);
		// lastParams gives the params of the last SubmitScoringProtocol; its player entry as text
		// must list values starting with 1, the stored score of the first hole.
		String players = String.valueOf(standIn.server.lastParams("SubmitScoringProtocol").get("player"));
		assertTrue(players, players.contains("values=[1"));
	}

	/** A camera photo the full gallery keeps no copy of is still uploaded; the upload's failure closes the wait. */
	@Test
	public void failedSummaryPhotoUploadClosesTheWaitAndSaysSo() throws Exception {
		// The extra reply makes RoomAvatarRequest answer with code 500.
		ScoringSummaryActivity summary = scoreToTheSummary(scoreFirstHole(",\"RoomAvatarRequest\":[{\"code\":500}]"));
		summary.findViewById(R.id.take_pic_lin).performClick();
		PersonalTest.cameraPhotoIntoAFullGallery(summary, new Intent());
		standIn.await("RoomAvatarRequest");
		// After the failed upload the dialog with id 1022 must be gone and the last toast must
		// carry the error text.
		assertNull(shadowOf(summary).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}
}
