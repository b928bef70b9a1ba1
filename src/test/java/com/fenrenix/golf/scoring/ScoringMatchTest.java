package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringMatchActivity;
import com.fenrenix.golf.ui.activity.ScoringMatchCreatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Matches: the list comes from the server, a match is joined with its password, a new one is created. */
@RunWith(RobolectricTestRunner.class)
public class ScoringMatchTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void listsMatchesJoinsWithPasswordAndCreatesOne() throws Exception {
		standIn = new ScoringStandIn("{\"MatchListRequest\":[{\"code\":200,\"matches\":["
				+ "{\"id\":\"m1\",\"name\":\"春季赛\",\"password\":\"1234\",\"is_join\":1,\"is_creator\":0,\"creator\":\"王五\"}]}],"
				+ "\"CreateEventRequest\":[{\"code\":200,\"state\":200,\"title\":\"m2\"}]}");
		ScoringMatchActivity activity = Robolectric.buildActivity(ScoringMatchActivity.class).setup().get();
		standIn.await("MatchListRequest", 1);
		ListView matches = (ListView) activity.findViewById(R.id.MatchList);
		assertEquals(1, matches.getAdapter().getCount());

		matches.getAdapter().getView(0, null, matches).findViewById(R.id.joinStatus).performClick();
		LinearLayout password = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.password);
		((EditText) password.getChildAt(0)).setText("9999");
		assertEquals("口令错误", ShadowToast.getTextOfLatestToast());
		((EditText) password.getChildAt(0)).setText("1234");
		Intent join = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("m1", join.getStringExtra("ScoringMatchId"));

		activity.findViewById(R.id.right_button).performClick();
		Intent create = shadowOf(activity).getNextStartedActivity();
		ScoringMatchCreatActivity creat = Robolectric.buildActivity(ScoringMatchCreatActivity.class, create).setup().get();
		((EditText) creat.findViewById(R.id.match_name)).setText("秋季赛");
		((EditText) creat.findViewById(R.id.match_password)).setText("5678");
		creat.findViewById(R.id.craet_button).performClick();
		standIn.await("CreateEventRequest", 1);
		assertEquals("5678", standIn.server.lastParams("CreateEventRequest").get("event_pswd"));
		Intent created = shadowOf(creat).getNextStartedActivity();
		assertEquals("m2", created.getStringExtra("ScoringMatchId"));
		assertEquals("秋季赛", created.getStringExtra("ScoringMatchName"));
	}
}
