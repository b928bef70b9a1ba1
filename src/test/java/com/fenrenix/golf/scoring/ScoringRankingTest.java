/*
 * Covers two score views. In the first, a card's summary opens the course ranking for its court s1
 * through a bound SocketService, and the rows must come back deduplicated and in rank order. In
 * the second, the game list loads one game, and clicking it opens its score table with one row on
 * each side.
 */
package com.fenrenix.golf.scoring;

import com.fenrenix.golf.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.GameScoreActivity;
import com.fenrenix.golf.ui.activity.GameScoreUserActivity;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;
import com.fenrenix.golf.ui.activity.ScroingRankActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course ranking of a card, and a game's score table reached from the game list. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRankingTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void ranksPlayersOfTheCourse() throws Exception {
		// ScoringStandIn.record("s1") provides the card for court s1. The ranking lists 张三 twice
		// and puts 李四, rank 1, second. So two rows with 李四 first means the duplicate was dropped
		// and rank order applied.
		standIn = new ScoringStandIn("{" + ScoringStandIn.record("s1") + ",\"RankingPlayerListRequest\":[{\"code\":200,\"players\":["
				+ "{\"rank\":\"2\",\"name\":\"张三\",\"score\":\"80\"},"
				+ "{\"rank\":\"1\",\"name\":\"李四\",\"score\":\"72\"},{\"rank\":\"2\",\"name\":\"张三\",\"score\":\"80\"}]}]}");
		// A created SocketService is registered as the answer to binding its component, so the
		// summary's bind reaches this instance.
		SocketService socket = Robolectric.buildService(SocketService.class).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		ScoringSummaryActivity summary = standIn.summary();
		// The card must be loaded before the charts button is clicked, since the ranking asks for
		// the card's court.
		standIn.await("ScoringCardRequest");
		summary.findViewById(R.id.charts_button).performClick();
		ScroingRankActivity activity = StandIn.next(summary, ScroingRankActivity.class);
		standIn.await("RankingPlayerListRequest", 1);

		// The card's court s1 is sent as siteid.
		assertEquals("s1", standIn.server.lastParams("RankingPlayerListRequest").get("siteid"));
		ListView ranks = (ListView) activity.findViewById(R.id.scroing_charts_listview);
		assertEquals(2, StandIn.rows(ranks));
		// The first data row sits after any header views, hence the offset by getHeaderViewsCount.
		TextView first = (TextView) ranks.getAdapter().getView(ranks.getHeaderViewsCount(), null, ranks)
				.findViewById(R.id.scroing_charts_name);
		assertEquals("李四", first.getText().toString());
	}

	@Test
	public void opensGameScoreTableFromGameList() throws Exception {
		// Builds "4" followed by ",4" for holes 2 to 18, giving 18 values, all 4.
		StringBuilder holes = new StringBuilder("4");
		for (int i = 2; i <= 18; i++) {
			holes.append(",4");
		}
		// The GameScoreRequest reply carries a when entry with id g1, the same id as the one
		// listed game. The same 18-value string is used for both the hole names and the player's
		// holes.
		standIn = new ScoringStandIn("{\"GameListRequest\":[{\"code\":200,\"games\":[{\"id\":\"g1\",\"name\":\"会员杯\",\"time\":1462060800}]}],"
				+ "\"GameScoreRequest\":[{\"when\":{\"id\":\"g1\"},\"code\":200,\"name\":\"" + holes + "\",\"scores\":["
				+ "{\"rank\":\"1\",\"name\":\"李四\",\"gross\":\"72\",\"net\":\"70\",\"holes\":\"" + holes
				+ "\",\"in\":\"36\",\"out\":\"36\",\"peoria\":\"2\"}]}]}");
		GameScoreActivity games = Robolectric.buildActivity(GameScoreActivity.class).setup().get();
		standIn.await("GameListRequest", 1);
		ListView list = (ListView) games.findViewById(R.id.Game_ListView);
		assertEquals(1, list.getAdapter().getCount());
		// Clicking position 0 starts the score screen for game g1. That screen is built from the
		// recorded intent.
		list.performItemClick(null, 0, 0);

		Intent next = shadowOf(games).getNextStartedActivity();
		GameScoreUserActivity scores = Robolectric.buildActivity(GameScoreUserActivity.class, next).setup().get();
		standIn.await("GameScoreRequest", 1);
		TableLayout left = (TableLayout) scores.findViewById(R.id.left_table);
		// The single player 李四 gives one row in the left name table and one in the data table.
		assertEquals(1, left.getChildCount());
		assertEquals("李四", ((TextView) left.getChildAt(0).findViewById(R.id.game_score_NAME_text)).getText().toString());
		assertEquals(1, ((TableLayout) scores.findViewById(R.id.data_table)).getChildCount());
	}
}
