/*
 * Drives the photo scoring screen opened from the scoring home. Pictures come in through a chooser
 * result and then an album or camera result for slot 1 or 2. They are shown large, uploaded under
 * the chosen or typed court name, deleted, and kept across saved state. Failed server replies must
 * close dialog 1022 and show 服务器错误. The second half opens a live room's photos from its card and
 * checks deleting one or making it the cover. Each test builds its ScoringStandIn with its own
 * replies, and the teardown stops that server.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.personal.PersonalTest;
import com.fenrenix.golf.ui.activity.ScoringCardActivity;
import com.fenrenix.golf.ui.activity.ScoringLargePicActivity;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;
import com.fenrenix.golf.ui.activity.ScoringPhotoActivity;
import com.fenrenix.golf.ui.activity.ScoringPhotoDetailActivity;
import com.fenrenix.golf.ui.activity.ScoringSimpleActivity;
import com.fenrenix.golf.ui.activity.ScoringSiteSelect;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Photo scoring: a picture from the album fills a slot, shows large, is uploaded, and is deleted again; a live room's photo is deleted or made its cover. */
@RunWith(RobolectricTestRunner.class)
public class ScoringPhotoTest {
	private ScoringStandIn standIn;

	@After
	public void tearDown() {
		standIn.server.stop();
	}

	@Test
	public void picksShowsUploadsAndDeletesPhoto() throws Exception {
		// The nearby reply names 东方球场 as the current court, so an upload with no other choice
		// carries that name.
		standIn = new ScoringStandIn("{\"SitePicUploadRequest\":[{\"code\":200}],\"NearbyScoringSiteRequest\":[{\"code\":200,"
				+ "\"bundleSite\":{\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":[]}}]}");
		// first_load is set false in First_load_photo_page before the screen opens. photoScreen
		// repeats the same step.
		RuntimeEnvironment.getApplication().getSharedPreferences("First_load_photo_page", Context.MODE_PRIVATE)
				.edit().putBoolean("first_load", false).commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A real 40x30 green PNG in a temp file gives the album result a file uri the screen can
		// actually read.
		File picture = File.createTempFile("card", ".png");
		Bitmap card = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		card.eraseColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			card.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ScoringMainActivity home = standIn.scoring();
		home.findViewById(R.id.new_photo_scoring).performClick();
		ScoringPhotoActivity activity = StandIn.next(home, ScoringPhotoActivity.class);
		standIn.await("NearbyScoringSiteRequest", 1);

		// The add button starts a chooser. Its result, FROM_ALBUM with NUM 1, makes the screen
		// open the album for slot 1.
		activity.findViewById(R.id.iv_addpicture1).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().putExtra("ButtonType", "FROM_ALBUM").putExtra("NUM", "1"));
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// Returning the file uri from the album fills slot 1, so its picture view turns visible.
		shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_picture1).getVisibility());

		activity.findViewById(R.id.iv_picture1).performClick();
		Intent large = shadowOf(activity).getNextStartedActivity();
		// The large view is built from the intent the slot click started, and it must end up with
		// a drawable loaded.
		ScoringLargePicActivity show = Robolectric.buildActivity(ScoringLargePicActivity.class, large).setup().get();
		assertNotNull(((ImageView) show.findViewById(R.id.iv_large_image)).getDrawable());

		activity.findViewById(R.id.bt_shangchuan).performClick();
		standIn.await("SitePicUploadRequest", 1);
		assertEquals("东方球场", standIn.server.lastParams("SitePicUploadRequest").get("siteName"));
		// piclist must run past 100 characters, which rules out an empty or short list being sent.
		assertTrue(String.valueOf(standIn.server.lastParams("SitePicUploadRequest").get("piclist")).length() > 100);

		activity.findViewById(R.id.tv_deletepic1).performClick();
		// The deletion goes through only after this dialog button is clicked. Afterwards the slot
		// shows its add button again and hides the picture.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_addpicture1).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.iv_picture1).getVisibility());
	}

	/** The photo screen as the scoring home opens it, once its nearby courts came (or failed). */
	private ScoringPhotoActivity photoScreen(String replies) throws Exception {
		// Builds the server with the given replies, marks the page as loaded and storage as
		// mounted, opens the screen from the scoring home, and waits for one nearby-courts
		// request.
		standIn = new ScoringStandIn(replies);
		RuntimeEnvironment.getApplication().getSharedPreferences("First_load_photo_page", Context.MODE_PRIVATE)
				.edit().putBoolean("first_load", false).commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ScoringMainActivity home = standIn.scoring();
		home.findViewById(R.id.new_photo_scoring).performClick();
		ScoringPhotoActivity activity = StandIn.next(home, ScoringPhotoActivity.class);
		standIn.await("NearbyScoringSiteRequest", 1);
		return activity;
	}

	/** A 400x300 album picture put into a slot ("1" or "2") through the chooser and the album. */
	private static void albumPhoto(ScoringPhotoActivity activity, String num) throws Exception {
		File picture = File.createTempFile("card", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// The 400x300 ARGB bitmap is 480,000 bytes in memory, which the saved-state test
			// relies on.
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Any value other than "1" picks slot 2.
		activity.findViewById(num.equals("1") ? R.id.iv_addpicture1 : R.id.iv_addpicture2).performClick();
		// The first result answers the chooser. The second answers the album it then started, with
		// the temp file's uri.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("ButtonType", "FROM_ALBUM").putExtra("NUM", num));
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));
	}

	/** After 自定义球场 is chosen, the photo goes up under the court name the member typed. */
	@Test
	public void uploadsUnderTheTypedCustomCourt() throws Exception {
		ScoringPhotoActivity activity = photoScreen("{\"SitePicUploadRequest\":[{\"code\":200}],\"NearbyScoringSiteRequest\":[{\"code\":200,"
				+ "\"bundleSite\":{\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":["
				+ "{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"}]}}]}");
		// The court layout opens the site selection. The started intent is kept so its result can
		// be delivered back to the photo screen.
		activity.findViewById(R.id.input_site_spinner_layout).performClick();
		Intent choose = shadowOf(activity).getNextStartedActivity();
		ScoringSiteSelect sites = Robolectric.buildActivity(ScoringSiteSelect.class, choose).setup().get();
		// ll_court is the custom court entry. Its result code and intent are handed straight back
		// to the photo screen.
		sites.findViewById(R.id.ll_court).performClick();
		shadowOf(activity).receiveResult(choose, shadowOf(sites).getResultCode(), shadowOf(sites).getResultIntent());
		((EditText) activity.findViewById(R.id.clickInputCourtEditText)).setText("西山球场");

		albumPhoto(activity, "1");
		activity.findViewById(R.id.bt_shangchuan).performClick();
		standIn.await("SitePicUploadRequest", 1);
		// The typed 西山球场 replaces the nearby court 东方球场 as the upload's siteName.
		assertEquals("西山球场", standIn.server.lastParams("SitePicUploadRequest").get("siteName"));
	}

	/** Two photos in the slots go into the saved state as their uris, and come back in both slots. */
	@Test
	public void twoPhotosSurviveTheSavedStateAsUris() throws Exception {
		ScoringPhotoActivity activity = photoScreen("{\"NearbyScoringSiteRequest\":[{\"code\":200,"
				+ "\"bundleSite\":{\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":[]}}]}");
		albumPhoto(activity, "1");
		albumPhoto(activity, "2");

		Bundle saved = new Bundle();
		// The saved state is written the same way Android would, then put into a Parcel to measure
		// its size.
		InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(saved);
		// Two 400x300 bitmaps would take 2 × 480,000 bytes, far over the 50 KB limit. Only the
		// slots' uris fit, and the message shows the actual size.
		assertTrue(parcel.dataSize() + " bytes", parcel.dataSize() < 50 * 1024);
		parcel.recycle();

		// A new instance restored from the bundle must show both slots again.
		ScoringPhotoActivity again = Robolectric.buildActivity(ScoringPhotoActivity.class, activity.getIntent()).setup(saved).get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.iv_picture1).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.iv_picture2).getVisibility());
	}

	@Test
	public void cameraPhotoFillsTheSlotWhenTheGalleryIsFull() throws Exception {
		ScoringPhotoActivity activity = photoScreen("{\"NearbyScoringSiteRequest\":[{\"code\":200,"
				+ "\"bundleSite\":{\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":[]}}]}");
		activity.findViewById(R.id.iv_addpicture1).performClick();
		// PersonalTest.cameraPhotoIntoAFullGallery delivers the camera result. The NUM extra 1
		// directs it to slot 1.
		PersonalTest.cameraPhotoIntoAFullGallery(activity, new Intent().putExtra("NUM", "1"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_picture1).getVisibility());
	}

	@Test
	public void failedNearbyCourtsCloseTheWaitAndSaySo() throws Exception {
		// A 500 reply to the nearby courts must still close dialog 1022 and show the server error
		// toast.
		ScoringPhotoActivity activity = photoScreen("{\"NearbyScoringSiteRequest\":[{\"code\":500}]}");
		assertNull(shadowOf(activity).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedUploadClosesTheWaitAndSaysSo() throws Exception {
		ScoringPhotoActivity activity = photoScreen("{\"SitePicUploadRequest\":[{\"code\":500}],\"NearbyScoringSiteRequest\":[{\"code\":200,"
				+ "\"bundleSite\":{\"scoringSite\":{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":[]}}]}");
		albumPhoto(activity, "1");
		activity.findViewById(R.id.bt_shangchuan).performClick();
		standIn.await("SitePicUploadRequest", 1);
		// The upload's 500 reply must close dialog 1022 just as a successful one would, and add
		// the error toast.
		assertNull(shadowOf(activity).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A live room's card (the room r1 with photos a.jpg and b.jpg, from the scoring home), its
	 * second photo opened, and the photo screen once its delete (确定) or cover button was tapped and
	 * the server answered.
	 */
	private ScoringPhotoDetailActivity roomPhoto(String replies, boolean delete) throws Exception {
		// The picName ",a.jpg,b.jpg" gives the room two photos, a.jpg and b.jpg. The replies are
		// prefixed with a comma so they join the rest of the liveRoom JSON.
		standIn = new ScoringStandIn(ScoringStandIn.liveRoom("\"picName\":\",a.jpg,b.jpg\",", "," + replies));
		ScoringSimpleActivity simple = standIn.liveCard();
		// The right button opens a menu, and its textView3 entry starts the room's card.
		simple.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView3).performClick();
		Intent cardIntent = ScoringStandIn.parceled(shadowOf(simple).getNextStartedActivity());
		ScoringCardActivity card = Robolectric.buildActivity(ScoringCardActivity.class, cardIntent).setup().get();
		// photo2 is the second photo, so the server is expected to receive b.jpg as img_url.
		card.findViewById(R.id.photo2).performClick();
		Intent open = ScoringStandIn.parceled(shadowOf(card).getNextStartedActivity());
		assertEquals("r1", open.getStringExtra("roomId"));
		ScoringPhotoDetailActivity detail = Robolectric.buildActivity(ScoringPhotoDetailActivity.class, open).setup().get();
		// Deleting asks for confirmation and sends UploadRoomImageProtocol. Making the cover needs
		// no dialog and sends UploadRoomImageRequest. Each branch awaits its own request before
		// the screen is returned.
		if (delete) {
			detail.findViewById(R.id.del_photo_bt).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel).performClick();
			standIn.await("UploadRoomImageProtocol");
		} else {
			detail.findViewById(R.id.top_photo_bt).performClick();
			standIn.await("UploadRoomImageRequest");
		}
		return detail;
	}

	/** The photo screen's thumbnails. */
	@SuppressWarnings("unchecked")
	private static ListAdapter thumbnails(ScoringPhotoDetailActivity detail) {
		// The view is cast to AdapterView so the adapter comes back as a ListAdapter, whose items
		// can be read.
		return ((AdapterView<ListAdapter>) detail.findViewById(R.id.showImageListViewsmall)).getAdapter();
	}

	@Test
	public void deletedRoomPhotoLeavesTheList() throws Exception {
		ScoringPhotoDetailActivity detail = roomPhoto("\"UploadRoomImageProtocol\":[{\"code\":200,\"roomName\":\"删除成功\"}]", true);
		assertEquals("b.jpg", standIn.server.lastParams("UploadRoomImageProtocol").get("img_url"));
		// After the deletion, one thumbnail remains and it is a.jpg.
		assertEquals(1, thumbnails(detail).getCount());
		assertTrue(String.valueOf(thumbnails(detail).getItem(0)).endsWith("a.jpg"));
	}

	@Test
	public void roomPhotoMadeTheCoverComesFirst() throws Exception {
		ScoringPhotoDetailActivity detail = roomPhoto("\"UploadRoomImageRequest\":[{\"code\":200,\"resultUrl\":\"设置封面成功\"}]", false);
		assertEquals("b.jpg", standIn.server.lastParams("UploadRoomImageRequest").get("img_url"));
		// Both photos remain, but the cover b.jpg has moved ahead of a.jpg.
		assertEquals(2, thumbnails(detail).getCount());
		assertTrue(String.valueOf(thumbnails(detail).getItem(0)).endsWith("b.jpg"));
	}
}
