/*
 * Covers the new-scoring course screen and the score setup screen against ScoringStandIn replies.
 * The first test waits for the nearby sites, picks the second in the site picker and feeds the
 * result back by hand. It then adds a player through ScoringAddPlayer, picks a tee colour from a
 * popup, and removes the player with a long press and confirm. Two tests give RoomAvatarRequest or
 * BallParkListRequest a 500 reply and expect dialog 1022 to be gone and an error toast shown. The
 * last builds InputResultsActivity directly with a course name and checks its first nine and the
 * nines offered.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.personal.PersonalTest;
import com.fenrenix.golf.ui.activity.InputResultsActivity;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringAddPlayer;
import com.fenrenix.golf.ui.activity.ScoringSiteSelect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** New scoring: the nearby sites come from the server, one is chosen, a player is added and removed again; the score setup shows the named course's first nine. */
@RunWith(RobolectricTestRunner.class)
public class ScoringCourseTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void choosesNearbyCourseAndAddsAndRemovesPlayer() throws Exception {
		// Two sites are offered, so the picker below must list 2 rows, and position 1 is the one
		// listed second.
		standIn = new ScoringStandIn("{\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{"
				+ "\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":["
				+ "{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\",\"key_order\":1},"
				+ "{\"name\":\"西山球场\",\"siteid\":\"s2\",\"city\":\"北京\",\"key_order\":2}]}}]}");
		ScoringActivity activity = standIn.course(R.id.new_scoring).get();
		standIn.await("NearbyScoringSiteRequest", 1);

		activity.findViewById(R.id.input_site_spinner_layout).performClick();
		Intent choose = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringSiteSelect.class.getName(), choose.getComponent().getClassName());
		ScoringSiteSelect select = Robolectric.buildActivity(ScoringSiteSelect.class, choose).setup().get();
		ListView sites = (ListView) select.findViewById(R.id.listView1);
		assertEquals(2, sites.getAdapter().getCount());
		// Position 1 picks the second site; because the screens are built separately, the picker's
		// result intent is handed back to the course screen with receiveResult.
		sites.performItemClick(null, 1, 1);
		shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		assertEquals("西山球场", ((TextView) activity.findViewById(R.id.clickInputCourtTextView)).getText().toString());

		activity.findViewById(R.id.image_player2).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		// Both the add-player intent and its result intent go through ScoringStandIn.parceled
		// before use.
		ScoringAddPlayer addPlayer = Robolectric.buildActivity(ScoringAddPlayer.class, ScoringStandIn.parceled(add)).setup().get();
		EditText name = (EditText) addPlayer.findViewById(R.id.et_playername);
		// setCurrentFocus makes the screen's getCurrentFocus return the name field while the text
		// is typed.
		shadowOf(addPlayer).setCurrentFocus(name);
		name.setText("李四");
		((EditText) addPlayer.findViewById(R.id.et_playertelephone)).setText("13900000000");
		addPlayer.findViewById(R.id.ensure).performClick();
		// The result code is read from the add-player screen rather than fixed, so whatever code
		// it sets goes back to the course screen.
		shadowOf(activity).receiveResult(add, shadowOf(addPlayer).getResultCode(), ScoringStandIn.parceled(shadowOf(addPlayer).getResultIntent()));
		assertEquals("李四", ((TextView) activity.findViewById(R.id.text_player2)).getText().toString());

		// the added player's tee colour is chosen from the swatches popup
		activity.findViewById(R.id.text_tee2).performClick();
		// Idling lets the tee popup be shown before the latest popup window is read.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.color_gold).performClick();
		assertEquals("金", ((TextView) activity.findViewById(R.id.text_tee2)).getText().toString());

		activity.findViewById(R.id.icon_player2).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
		// 0 is View.VISIBLE, so after the removal the add image for slot 2 shows again.
		assertEquals(0, activity.findViewById(R.id.image_player2).getVisibility());
	}

	/** A camera photo the full gallery keeps no copy of is still uploaded; the upload's failure closes the wait. */
	@Test
	public void failedCameraPhotoUploadClosesTheWaitAndSaysSo() throws Exception {
		// An empty scoringSites list is enough here, since only the photo upload is under test.
		standIn = new ScoringStandIn("{\"RoomAvatarRequest\":[{\"code\":500}],\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSites\":[]}}]}");
		ScoringActivity activity = standIn.course(R.id.new_scoring).get();
		standIn.await("NearbyScoringSiteRequest", 1);
		activity.findViewById(R.id.iv_takepicture).performClick();
		PersonalTest.cameraPhotoIntoAFullGallery(activity, new Intent());
		standIn.await("RoomAvatarRequest");
		assertNull(shadowOf(activity).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedCourseHolesCloseTheWaitAndSaySo() throws Exception {
		standIn = new ScoringStandIn("{\"BallParkListRequest\":[{\"code\":500}],\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{"
				+ "\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":[]}}]}");
		ScoringActivity activity = standIn.course(R.id.new_scoring).get();
		standIn.await("NearbyScoringSiteRequest", 1);
		// The reply's current site s1 is in place, so start asks for its holes, which fail with
		// code 500.
		activity.findViewById(R.id.start_button).performClick();
		standIn.await("BallParkListRequest");
		assertNull(shadowOf(activity).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	/** The score setup (built directly: nothing opens it) shows the named course's first nine, and its start button offers the nines. */
	@Test
	public void scoreSetupShowsTheCoursesFirstNine() throws Exception {
		standIn = new ScoringStandIn("{\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSites\":["
				+ "{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\",\"ballparks\":[[{\"ballPark\":\"A\",\"CUP\":\"A1\",\"PAR\":\"4\"}],"
				+ "[{\"ballPark\":\"B\",\"CUP\":\"B1\",\"PAR\":\"4\"}]]}]}}]}");
		// Only the name extra is given; the reply's site with that name carries two ballparks
		// groups, one per nine.
		InputResultsActivity activity = Robolectric.buildActivity(InputResultsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), InputResultsActivity.class).putExtra("name", "东方球场")).setup().get();
		standIn.await("NearbyScoringSiteRequest", 1);
		assertEquals("东方球场", ((TextView) activity.findViewById(R.id.clickInputCourtTextView)).getText().toString());
		// The first group's ballPark, "A", must be shown as the site text.
		assertEquals("A", ((TextView) activity.findViewById(R.id.input_site_text)).getText().toString());
		activity.findViewById(R.id.start_button).performClick();
		// The start dialog offers one entry per ballparks group: 2 here.
		assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
	}
}
