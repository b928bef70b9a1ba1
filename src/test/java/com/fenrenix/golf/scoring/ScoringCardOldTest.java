package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringListObject;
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

	private static String cups(String park) {
		StringBuilder cups = new StringBuilder("[");
		for (int i = 1; i <= 9; i++) {
			cups.append(i > 1 ? "," : "").append("\"").append(park).append(i).append("\"");
		}
		return cups.append("]").toString();
	}

	@Test
	public void oldCardShowsThePlayersScores() throws Exception {
		String nine = "[4,4,4,4,4,4,4,4,4]";
		String zeros = "[0,0,0,0,0,0,0,0,0]";
		standIn = new ScoringStandIn("{\"ScoringCardRequest\":[{\"code\":200,\"scoringCard\":{\"_id\":\"c1\",\"name\":\"东方球场\","
				+ "\"time\":\"100\",\"siteid\":\"\",\"simple_scoring\":\"0\",\"url\":\"\",\"firstsitename\":\"A\",\"secondsitename\":\"B\","
				+ "\"firstsitecups\":" + cups("A") + ",\"secondsitecups\":" + cups("B") + ","
				+ "\"pars\":" + nine + ",\"nextPars\":" + nine + ",\"scoringPlayers\":[{\"name\":\"张三\",\"teeColor\":3,"
				+ "\"values\":[1,0,0,0,0,0,0,0,0],\"nextValues\":" + zeros + ",\"putvalues\":" + zeros + ",\"nextputValues\":" + zeros + "}]}}]}");
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		ScoringListObject record = new ScoringListObject();
		record._id = "c1";
		record.siteName = "东方球场";
		record.time = "100";
		Intent intent = new Intent().putExtra("scoringListObject", record);
		ScoringSummaryActivity summary = Robolectric.buildActivity(ScoringSummaryActivity.class, intent).setup().get();
		standIn.await("ScoringCardRequest", 1);
		summary.findViewById(R.id.scoring_card_button).performClick();
		Intent card = shadowOf(summary).getNextStartedActivity();
		assertEquals(ScoringCardOldActivity.class.getName(), card.getComponent().getClassName());

		ScoringCardOldActivity old = Robolectric.buildActivity(ScoringCardOldActivity.class, ScoringStandIn.parceled(card)).setup().get();
		ListView rows = (ListView) old.findViewById(R.id.card);
		View player = rows.getAdapter().getView(2, null, rows);
		assertEquals("张三", ((TextView) player.findViewById(R.id.t_name)).getText().toString());
		assertEquals("73", ((TextView) player.findViewById(R.id.t_total)).getText().toString());
	}
}
