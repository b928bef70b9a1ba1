/*
 * Plays rounds from the hub's new scoring against two kinds of server. Scripted replies come
 * through ScoringStandIn, and a node socket server is started before each test and destroyed after
 * it. scoreFirstHole builds an 18-hole course from two nine-hole halves, optionally joins match
 * m1, starts the round, and adds one stroke on hole A1. The tests then check the submitted card,
 * the live card's error handling for photo upload and share, and that a match round's score
 * reaches an audience listening in room1.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.personal.PersonalTest;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringMatchActivity;
import com.fenrenix.golf.ui.activity.ScoringSimpleActivity;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.EventCallback;
import com.koushikdutta.async.http.socketio.SocketIOClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A round: the course's holes come from the server, a stroke count is put on a hole; a local card is submitted, a match's goes to its live room. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRoundTest {
	private ScoringStandIn standIn;

	/**
	 * This field holds the node socket server process for the current test.
	 */
	private Process node;

	@Before
	public void startSocketServer() throws Exception {
		// Runs the server.js script found under the working directory, which needs node on the
		// PATH. Error output is merged into standard output.
		node = new ProcessBuilder("node", new File("stubs/socket-server/server.js").getAbsolutePath())
				.redirectErrorStream(true).start();
		// Blocks until the script prints its first line, so no client connects before that point.
		new BufferedReader(new InputStreamReader(node.getInputStream())).readLine();
	}

	@After
	public void tearDown() {
		standIn.server.stop();
		node.destroy();
	}

	/**
	 * Builds a JSON array of nine holes for one park. For "A" the first entry has CUP A1 and num
	 * 1, the last has CUP A9 and num 9, and every hole has PAR 4 and Tee "1,1,1,1,1".
	 */
	private static String half(String park) {
		StringBuilder cups = new StringBuilder("[");
		for (int i = 1; i <= 9; i++) {
			// A comma is written before every hole except the first.
			cups.append(i > 1 ? "," : "").append("{\"ballPark\":\"").append(park).append("\",\"CUP\":\"")
					.append(park).append(i).append("\",\"num\":").append(i).append(",\"PAR\":\"4\",\"Tee\":\"1,1,1,1,1\"}");
		}
		return cups.append("]").toString();
	}

	/**
	 * Starts a round from the hub's new scoring (a match's round when the listed match m1 is joined with
	 * its password first) and puts +1 on hole A1.
	 */
	private ScoringSimpleActivity scoreFirstHole(boolean match, String replies) throws Exception {
		// The nearby court is 东方球场 (s1), the park list joins halves A and B into 18 holes, and the
		// caller's replies are appended after a comma.
		standIn = new ScoringStandIn("{\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{"
				+ "\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":["
				+ "{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"}]}}],"
				+ "\"BallParkListRequest\":[{\"code\":200,\"groups\":[" + half("A") + "," + half("B") + "]}]," + replies + "}");
		// The service is created and started before its binder is registered, so the round's
		// screens bind to this running instance.
		SocketService socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), socket.onBind(null));
		ActivityController<ScoringActivity> course = standIn.course(R.id.new_scoring);
		ScoringActivity start = course.get();
		standIn.await("NearbyScoringSiteRequest", 1);
		if (match) {
			start.findViewById(R.id.join_match).performClick();
			ScoringMatchActivity matches = StandIn.next(start, ScoringMatchActivity.class);
			standIn.await("MatchListRequest");
			ListView list = (ListView) matches.findViewById(R.id.MatchList);
			list.getAdapter().getView(0, null, list).findViewById(R.id.joinStatus).performClick();
			((EditText) ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.password)).getChildAt(0)).setText("1234");
			ScoringStandIn.handBack(matches, course);
		}
		start.findViewById(R.id.start_button).performClick();
		standIn.await("BallParkListRequest", 1);
		// A match round expects one ScoringMatchRequest, and a solo round passes 0.
		standIn.await("ScoringMatchRequest", match ? 1 : 0);
		Intent round = shadowOf(start).getNextStartedActivity();
		assertEquals(ScoringSimpleActivity.class.getName(), round.getComponent().getClassName());

		ScoringSimpleActivity simple = Robolectric.buildActivity(ScoringSimpleActivity.class, round).setup().get();
		GridView card = (GridView) simple.findViewById(R.id.gridView);
		// Position 18 of this grid is taken as hole A1's cell. Its view is built first so the
		// click has a view to pass.
		View firstHole = card.getAdapter().getView(18, null, card);
		card.performItemClick(firstHole, 18, 18);
		// Scoring_1 is the +1 button in the dialog the hole click shows.
		ScoringStandIn.shown(R.id.Scoring_1).performClick();
		return simple;
	}

	@Test
	public void scoresHoleAndSubmitsCard() throws Exception {
		ScoringSimpleActivity simple = scoreFirstHole(false,
				"\"SubmitScoringProtocol\":[{\"code\":200,\"enabled\":true,\"firstLabel\":\"rec1\"}]");
		simple.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView4).performClick();
		standIn.await("SubmitScoringProtocol", 1);

		String players = String.valueOf(standIn.server.lastParams("SubmitScoringProtocol").get("player"));
		// The submitted player data must carry values starting with 1 and putvalues starting with
		// 2 for the scored hole. The whole string is printed if either check fails.
		assertTrue(players, players.contains("values=[1,") && players.contains("putvalues=[2,"));
	}

	/** A live card opened from the scoring home (its group as the server keeps it, no ranking yet) takes +1 on hole A1. */
	@Test
	public void liveCardFromTheScoringHomeTakesAScore() throws Exception {
		// With no extra fields or replies, liveRoom gives room r1 as the server keeps it.
		standIn = new ScoringStandIn(ScoringStandIn.liveRoom("", ""));
		ScoringSimpleActivity simple = standIn.liveCard();

		GridView card = (GridView) simple.findViewById(R.id.gridView);
		// On the live card, hole A1's cell is at position 9, not at 18 as on the new round's grid.
		View firstHole = card.getAdapter().getView(9, null, card);
		card.performItemClick(firstHole, 9, 9);
		ScoringStandIn.shown(R.id.Scoring_1).performClick();
		// Par 4 plus one stroke over shows 5 in the cell.
		assertEquals("5", ((TextView) firstHole.findViewById(R.id.e1)).getText().toString());
	}

	/** A camera photo the full gallery keeps no copy of is still uploaded; the upload's failure closes the wait. */
	@Test
	public void failedLiveCardPhotoUploadClosesTheWaitAndSaysSo() throws Exception {
		standIn = new ScoringStandIn(ScoringStandIn.liveRoom("", ",\"RoomAvatarRequest\":[{\"code\":500}]"));
		ScoringSimpleActivity simple = standIn.liveCard();
		simple.findViewById(R.id.right_button).performClick();
		// The menu's textView1 entry takes a photo.
		ScoringStandIn.shown(R.id.textView1).performClick(); // 拍照
		PersonalTest.cameraPhotoIntoAFullGallery(simple, new Intent());
		standIn.await("RoomAvatarRequest");
		// The upload targets room r1 even though the gallery kept no copy.
		assertEquals("r1", standIn.server.lastParams("RoomAvatarRequest").get("roomId"));
		assertNull(shadowOf(simple).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedLiveCardShareClosesTheWaitAndSaysSo() throws Exception {
		// RoomRequest2 answers 500, so the share must fail.
		standIn = new ScoringStandIn(ScoringStandIn.liveRoom("", ",\"RoomRequest2\":[{\"code\":500}]"));
		ScoringSimpleActivity simple = standIn.liveCard();
		simple.findViewById(R.id.right_button).performClick();
		// The menu's textView2 entry shares.
		ScoringStandIn.shown(R.id.textView2).performClick(); // 分享
		standIn.await("RoomRequest2");
		assertNull(shadowOf(simple).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void matchRoundSendsScoreToTheLiveRoomsAudience() throws Exception {
		SocketIOClient audience = SocketIOClient.connect(AsyncHttpClient.getDefaultInstance(), "http://127.0.0.1:10010", null).get();
		final BlockingQueue<String> watched = new LinkedBlockingQueue<String>();
		// Each receive:audience:modify event is put on the queue as its argument array's text.
		audience.addListener("receive:audience:modify", new EventCallback() {
			@Override
			public void onEvent(JSONArray arguments, Acknowledge acknowledge) {
				watched.add(arguments.toString());
			}
		});
		// The audience joins room1, the room id the match reply's note gives the round.
		audience.emit("score join", new JSONArray().put(new JSONObject().put("score_room_id", "room1")));
		scoreFirstHole(true, "\"MatchListRequest\":[{\"code\":200,\"matches\":[{\"id\":\"m1\",\"name\":\"春季赛\",\"password\":\"1234\","
				+ "\"is_join\":1,\"is_creator\":0,\"creator\":\"王五\"}]}],\"ScoringMatchRequest\":[{\"code\":200,\"note\":\"room1\"}]");

		// Waits up to five seconds for the first modify event.
		String score = watched.poll(5, TimeUnit.SECONDS);
		audience.disconnect();
		// The event must name room1 and carry a gross of 5, which is par 4 plus the one stroke.
		assertTrue(score, score.contains("\"score_room_id\":\"room1\"") && score.contains("\"gross\":\"5\""));
	}
}
