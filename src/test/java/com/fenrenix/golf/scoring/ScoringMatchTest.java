/*
 * Walks the match flow from the hub's new scoring through one course screen kept in an
 * ActivityController. First it creates a match and hands the result back, then it opens the list
 * again and joins m1 with its password. Last it starts the round. The replies JSON is keyed by
 * request name, and each await waits for that request before the next step reads the screen. The
 * course screen's match name and the started live card are checked against the replies.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringMatchActivity;
import com.fenrenix.golf.ui.activity.ScoringMatchCreatActivity;
import com.fenrenix.golf.ui.activity.ScoringSimpleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Matches, from the hub's scoring: a new match is created, a listed one is joined with its password; each
 * comes back to the course screen, and starting the joined match's round opens its live room.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoringMatchTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void createsAndJoinsMatchesAndStartsTheJoinedOnesRound() throws Exception {
		// The nearby court is s1 and the one listed match is m1 with password 1234. The park list
		// gives one hole each for parks A and B, and the match request's note room1 must come back
		// later as the room id.
		standIn = new ScoringStandIn("{\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\"},"
				+ "\"scoringSites\":[{\"name\":\"东方球场\",\"siteid\":\"s1\"}]}}],"
				+ "\"MatchListRequest\":[{\"code\":200,\"matches\":["
				+ "{\"id\":\"m1\",\"name\":\"春季赛\",\"password\":\"1234\",\"is_join\":1,\"is_creator\":0,\"creator\":\"王五\"}]}],"
				+ "\"CreateEventRequest\":[{\"code\":200,\"state\":200,\"title\":\"m2\"}],"
				+ "\"BallParkListRequest\":[{\"code\":200,\"groups\":[[{\"ballPark\":\"A\",\"CUP\":\"A1\",\"num\":1,\"PAR\":\"4\"}],"
				+ "[{\"ballPark\":\"B\",\"CUP\":\"B1\",\"num\":1,\"PAR\":\"4\"}]]}],"
				+ "\"ScoringMatchRequest\":[{\"code\":200,\"note\":\"room1\"}]}");
		// The controller is kept, not just the activity, because handBack needs it to deliver the
		// match screens' results to the course screen.
		ActivityController<ScoringActivity> course = standIn.course(R.id.new_scoring);
		ScoringActivity start = course.get();
		// The nearby-courts request is awaited so the course screen has its court before the match
		// flow starts.
		standIn.await("NearbyScoringSiteRequest");
		TextView matchName = (TextView) start.findViewById(R.id.matchNameText);

		// a new match
		start.findViewById(R.id.join_match).performClick();
		// The match list is built from the intent the join click started, and it sends its own
		// MatchListRequest.
		ScoringMatchActivity matches = Robolectric.buildActivity(ScoringMatchActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		standIn.await("MatchListRequest");
		matches.findViewById(R.id.right_button).performClick();
		ScoringMatchCreatActivity creat = Robolectric.buildActivity(ScoringMatchCreatActivity.class,
				shadowOf(matches).getNextStartedActivity()).setup().get();
		((EditText) creat.findViewById(R.id.match_name)).setText("秋季赛");
		((EditText) creat.findViewById(R.id.match_password)).setText("5678");
		creat.findViewById(R.id.craet_button).performClick();
		standIn.await("CreateEventRequest");
		// The password typed on the creation screen reaches the server as event_pswd.
		assertEquals("5678", standIn.server.lastParams("CreateEventRequest").get("event_pswd"));
		// handBack returns the creation screen's result to the course screen. That is why the
		// match name view then shows 秋季赛.
		ScoringStandIn.handBack(creat, course);
		assertEquals("秋季赛", matchName.getText().toString());

		// a listed match, joined with its password
		start.findViewById(R.id.join_match).performClick();
		matches = Robolectric.buildActivity(ScoringMatchActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
		// The count of 2 waits for the second MatchListRequest, since the first list screen
		// already sent one.
		standIn.await("MatchListRequest", 2);
		ListView list = (ListView) matches.findViewById(R.id.MatchList);
		// The first row is built fresh by getView, and its join control opens the password dialog.
		list.getAdapter().getView(0, null, list).findViewById(R.id.joinStatus).performClick();
		LinearLayout password = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.password);
		((EditText) password.getChildAt(0)).setText("9999");
		// The toast already shows after the text is set, with no confirm click. So a wrong entry
		// like 9999 is judged as it is typed.
		assertEquals("口令错误", ShadowToast.getTextOfLatestToast());
		((EditText) password.getChildAt(0)).setText("1234");
		// After the right password 1234, the match screen's result goes back to the course screen,
		// which shows 春季赛.
		ScoringStandIn.handBack(matches, course);
		assertEquals("春季赛", matchName.getText().toString());

		// Starting the round first fetches the course's holes. With a match chosen, it then sends
		// ScoringMatchRequest carrying the joined match's id m1 as eventId.
		start.findViewById(R.id.start_button).performClick();
		standIn.await("BallParkListRequest");
		standIn.await("ScoringMatchRequest");
		assertEquals("m1", standIn.server.lastParams("ScoringMatchRequest").get("eventId"));
		Intent room = shadowOf(start).getNextStartedActivity();
		assertEquals(ScoringSimpleActivity.class.getName(), room.getComponent().getClassName());
		// The match reply's note room1 ends up as the room id of the ScoringPlayerGroup passed to
		// the live card.
		assertEquals("room1", ((ScoringPlayerGroup) room.getSerializableExtra("ScoringPlayerGroup")).getRoomId());
	}
}
