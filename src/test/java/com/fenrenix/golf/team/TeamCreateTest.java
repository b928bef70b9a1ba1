/*
 * Creates a team through the UI against a StandIn server that answers AddTeamProtocol, then checks
 * the parameters it received. The logo test answers three activity results in the order the
 * picture flow starts them: the chooser's button choice, the album's picked URI, then the crop
 * result carrying a bitmap. The second test checks that a handicap typed with trailing whitespace
 * is sent as the bare number.
 */
package com.fenrenix.golf.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.TeamCreateActivity;
import com.fenrenix.golf.ui.activity.TeamMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Create a team (my teams' 创建): a logo picked from the album and cropped goes with the new team to the server. */
@RunWith(RobolectricTestRunner.class)
public class TeamCreateTest {
	private StandIn standIn;

	@After
	public void stop() {
		standIn.server.stop();
	}

	@Test
	public void createWithLogo() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"AddTeamProtocol\":[{\"code\":200,\"teamId\":\"t9\"}]}");
		// Reports external storage as mounted for the picture flow in this test.
		ShadowEnvironment.setExternalStorageState("mounted");
		TeamMainActivity teams = TeamMainTest.openTeams(standIn);
		teams.findViewById(R.id.team_create).performClick();
		TeamCreateActivity activity = StandIn.next(teams, TeamCreateActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		activity.findViewById(R.id.team_img).performClick();
		// -1 is Activity.RESULT_OK; each receiveResult answers the activity the previous step
		// started, so the three results must come in this order.
		shadow.receiveResult(shadow.getNextStartedActivity(), -1, new Intent().putExtra("ButtonType", "FROM_ALBUM"));
		shadow.receiveResult(shadow.getNextStartedActivity(), -1, new Intent().setData(Uri.parse("content://media/1")));
		// A 4x4 bitmap is enough, since the check below only needs teamIcon to be non-empty.
		Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(shadow.getNextStartedActivity(), -1, new Intent().putExtra("data", logo));
		((EditText) activity.findViewById(R.id.team_name)).setText("猛虎队");
		activity.findViewById(R.id.team_create).performClick();
		standIn.await("AddTeamProtocol");
		assertEquals("猛虎队", standIn.server.lastParams("AddTeamProtocol").get("teamName"));
		// CreatorName is checked against the logged-in member's name; nothing typed on this screen
		// supplies it.
		assertEquals("张三", standIn.server.lastParams("AddTeamProtocol").get("CreatorName"));
		assertFalse(String.valueOf(standIn.server.lastParams("AddTeamProtocol").get("teamIcon")).isEmpty());
	}

	/** A handicap typed with a space after it is sent as that number. */
	@Test
	public void handicapWithATrailingSpace() throws Exception {
		standIn = new StandIn("{" + StandIn.MEMBER + ",\"AddTeamProtocol\":[{\"code\":200,\"teamId\":\"t9\"}]}");
		TeamMainActivity teams = TeamMainTest.openTeams(standIn);
		teams.findViewById(R.id.team_create).performClick();
		TeamCreateActivity activity = StandIn.next(teams, TeamCreateActivity.class);
		((EditText) activity.findViewById(R.id.team_name)).setText("猛虎队");
		((EditText) activity.findViewById(R.id.team_own_almost)).setText("8 ");
		activity.findViewById(R.id.team_create).performClick();
		standIn.await("AddTeamProtocol");
		// String.valueOf lets the check pass whether the value arrived as a string or a number;
		// either way it must read 8 with no space.
		assertEquals("8", String.valueOf(standIn.server.lastParams("AddTeamProtocol").get("CreatorAlmost")));
	}
}
