/*
 * Tests the custom-court round started from the course screen with a typed court name. It scores a
 * hole on the grid card, saves and shares against failing replies, and uploads photos. It also
 * checks recycled grid cells, opening from a record with no group, and dragging name tiles.
 * customCard builds the StandIn with the given replies, types the court name and adds each extra
 * player by feeding a result back to the course screen. It then builds ScoringCustomActivity from
 * the started intent. scoreFirstHole taps grid position 18 and picks the first score in the picker
 * that appears.
 */
package com.fenrenix.golf.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.PlayerInfo;
import com.fenrenix.golf.personal.PersonalTest;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringCustomActivity;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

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
		// Only SubmitScoringProtocol is answered, since the save is the only server call this test
		// makes.
		standIn = new ScoringStandIn("{\"SubmitScoringProtocol\":[{\"code\":200,\"enabled\":true,\"firstLabel\":\"rec1\"}]}");
		ScoringActivity start = standIn.course(R.id.custom_scroing).get();
		((EditText) start.findViewById(R.id.clickInputCourtEditText)).setText("我的球场");
		start.findViewById(R.id.start_button).performClick();
		Intent round = shadowOf(start).getNextStartedActivity();
		assertEquals(ScoringCustomActivity.class.getName(), round.getComponent().getClassName());

		ScoringCustomActivity custom = Robolectric.buildActivity(ScoringCustomActivity.class, ScoringStandIn.parceled(round)).setup().get();
		scoreFirstHole(custom);
		custom.findViewById(R.id.right_button).performClick();
		// textView4 in the menu the right button opens is the save entry, as marked in the failure
		// test below.
		ScoringStandIn.shown(R.id.textView4).performClick();
		standIn.await("SubmitScoringProtocol", 1);

		String players = String.valueOf(standIn.server.lastParams("SubmitScoringProtocol").get("player"));
		// The submitted player entry must list values starting with the first hole's 1 and
		// followed by further holes.
		assertTrue(players, players.contains("values=[1,"));
	}

	/** The custom round's card as the course screen opens it for the member's court, with the further players added. */
	private ScoringCustomActivity customCard(String replies, String... others) throws Exception {
		standIn = new ScoringStandIn(replies);
		ScoringActivity start = standIn.course(R.id.custom_scroing).get();
		((EditText) start.findViewById(R.id.clickInputCourtEditText)).setText("我的球场");
		for (String name : others) {
			start.findViewById(R.id.image_player2).performClick();
			Intent add = ScoringStandIn.parceled(shadowOf(start).getNextStartedActivity());
			// The add intent carries the current player list; the extra player, with tee colour 3,
			// is appended and the list comes back with result code 3.
			ArrayList<PlayerInfo> players = (ArrayList<PlayerInfo>) add.getSerializableExtra("currentPlayerInfo");
			PlayerInfo other = new PlayerInfo();
			other.setPlayerName(name);
			other.setTeeColor(3);
			players.add(other);
			shadowOf(start).receiveResult(add, 3, new Intent().putExtra("currentPlayerInfo", players));
		}
		start.findViewById(R.id.start_button).performClick();
		Intent round = ScoringStandIn.parceled(shadowOf(start).getNextStartedActivity());
		return Robolectric.buildActivity(ScoringCustomActivity.class, round).setup().get();
	}

	/** The first player's first hole tapped and given the wheel's first score; returns its cell. */
	private static View scoreFirstHole(ScoringCustomActivity custom) throws Exception {
		GridView card = (GridView) custom.findViewById(R.id.gridView);
		// Position 18 is taken as the first player's first hole; positions before it, such as 3
		// and 5 used below, are header cells.
		View firstHole = card.getAdapter().getView(18, null, card);
		card.performItemClick(firstHole, 18, 18);
		// Idling shows the score picker before Scoring_0 is looked up and clicked.
		shadowOf(custom.getMainLooper()).idle();
		ScoringStandIn.shown(R.id.Scoring_0).performClick();
		return firstHole;
	}

	@Test
	public void recycledCellOfAnUnscoredHoleShowsNoScore() throws Exception {
		ScoringCustomActivity custom = customCard("{\"SubmitScoringProtocol\":[{\"code\":200}]}");
		GridView card = (GridView) custom.findViewById(R.id.gridView);
		View firstHole = scoreFirstHole(custom);
		TextView score = (TextView) firstHole.findViewById(R.id.e1);
		// Picking Scoring_0 shows 5 in the cell.
		assertEquals("5", score.getText().toString());

		// Rebinding the scored cell for position 19, a hole not yet scored, must clear both its
		// text and its background, or the recycled view would keep the "5".
		card.getAdapter().getView(19, firstHole, card);
		assertEquals("", score.getText().toString());
		assertNull(score.getBackground());
	}

	@Test
	public void parTypedInARecycledHeaderCellChangesOnlyItsHole() throws Exception {
		ScoringCustomActivity custom = customCard("{\"SubmitScoringProtocol\":[{\"code\":200}]}");
		GridView card = (GridView) custom.findViewById(R.id.gridView);
		// The view built for header position 3 is rebound to position 5 before typing, so the
		// typed par must reach only hole 5.
		View header = card.getAdapter().getView(3, null, card);
		card.getAdapter().getView(5, header, card);
		((EditText) header.findViewById(R.id.t2)).setText("3");

		assertEquals("3", ((EditText) card.getAdapter().getView(5, null, card).findViewById(R.id.t2)).getText().toString());
		// Built fresh, position 3 still shows its par of 4.
		assertEquals("4", ((EditText) card.getAdapter().getView(3, null, card).findViewById(R.id.t2)).getText().toString());
	}

	@Test
	public void aFailedSaveOrShareClosesTheWaitAndSaysSo() throws Exception {
		ScoringCustomActivity custom = customCard("{\"SubmitScoringProtocol\":[{\"code\":500}],\"ScoringGroupRequest\":[{\"code\":500}]}");
		scoreFirstHole(custom);
		custom.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView4).performClick(); // 保存
		standIn.await("SubmitScoringProtocol", 1);
		assertNull(shadowOf(custom).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());

		// The share step reuses the same menu; textView2 is the share entry.
		custom.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView2).performClick(); // 分享
		standIn.await("ScoringGroupRequest", 1);
		assertNull(shadowOf(custom).getDialogById(1022));
		// Two toasts in total: one for the failed save and one for the failed share.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void aFailedPhotoUploadClosesTheWaitAndSaysSo() throws Exception {
		ScoringCustomActivity custom = customCard("{\"RoomAvatarRequest\":[{\"code\":500}]}");
		// External storage is reported as mounted before the picture is picked.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = File.createTempFile("card", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// Writes a real 40 by 30 PNG, so the album pick below points at a decodable image
			// file.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		custom.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView1).performClick();
		// The first result answers the photo menu with FROM_ALBUM and the second answers the album
		// pick with the file's URI; each one answers the intent the screen started last, so their
		// order matters.
		shadowOf(custom).receiveResult(shadowOf(custom).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("ButtonType", "FROM_ALBUM"));
		shadowOf(custom).receiveResult(shadowOf(custom).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));
		standIn.await("RoomAvatarRequest", 1);
		assertNull(shadowOf(custom).getDialogById(1022));
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCameraPhotoIsUploadedWhenTheGalleryIsFull() throws Exception {
		ScoringCustomActivity custom = customCard("{\"RoomAvatarRequest\":[{\"code\":200}]}");
		custom.findViewById(R.id.right_button).performClick();
		ScoringStandIn.shown(R.id.textView1).performClick();
		PersonalTest.cameraPhotoIntoAFullGallery(custom, new Intent());
		// The test passes once one RoomAvatarRequest has been received.
		standIn.await("RoomAvatarRequest", 1);
	}

	/** A record on the scoring home without a room, opened while custom scoring is on, carries no group. */
	@Test
	public void cardWithoutAGroupClosesWithItsToast() throws Exception {
		standIn = new ScoringStandIn("{\"MyScoringListRequest\":[{\"code\":200,\"scorings\":[{\"siteName\":\"东方球场\"}]}]}");
		// With isCustom set, the record opens in ScoringCustomActivity, as asserted below.
		RuntimeEnvironment.getApplication().getSharedPreferences("Custom", Context.MODE_PRIVATE)
				.edit().putBoolean("isCustom", true).commit();
		ScoringMainActivity home = standIn.scoring();
		standIn.await("MyScoringListRequest", 1);
		ListView list = (ListView) home.findViewById(R.id.circusee_scoring_list);
		// The position after the header views is the first record.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent open = ScoringStandIn.parceled(shadowOf(home).getNextStartedActivity());
		assertEquals(ScoringCustomActivity.class.getName(), open.getComponent().getClassName());

		ScoringCustomActivity custom = Robolectric.buildActivity(ScoringCustomActivity.class, open).setup().get();
		// The record carries no player group, so setup finishes the screen and shows the toast
		// checked next.
		assertTrue(custom.isFinishing());
		assertEquals("传递队员数组出错..", ShadowToast.getTextOfLatestToast());
	}

	/** A name tile long-pressed and dragged onto the other follows the finger and, let go there, trades places with it. */
	@Test
	public void draggedNameTileFollowsTheFingerAndSwapsPlaces() throws Exception {
		// One extra player gives the grid a second name tile.
		ScoringCustomActivity custom = customCard("{\"SubmitScoringProtocol\":[{\"code\":200}]}", "李四");
		shadowOf(custom.getMainLooper()).idle();
		ViewGroup grid = (ViewGroup) custom.findViewById(R.id.pagedDragDropGrid);
		View first = grid.getChildAt(0), second = grid.getChildAt(1);
		// cell is the second tile's left edge and y is the middle of the first tile; with cell =
		// 100 the press is at 50 and the moves go to 50, 100 and 150.
		int cell = second.getLeft(), y = first.getHeight() / 2;
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, y, 0));
		// Advancing the looper by a second lets the long press fire, so the later moves drag the
		// tile.
		shadowOf(custom.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 长按
		for (int x = cell / 2; x <= cell * 3 / 2; x += cell / 2) {
			grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
			shadowOf(custom.getMainLooper()).idle();
		}
		// During the drag, both the dragged first tile and the second tile sit at cell.
		assertEquals(cell, first.getLeft());
		assertEquals(cell, second.getLeft());

		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * 3 / 2, y, 0));
		shadowOf(custom.getMainLooper()).idle();
		// Once released, the tiles have traded places: the second is at 0 and the first stays at
		// cell.
		assertEquals(0, second.getLeft());
		assertEquals(cell, first.getLeft());
	}
}
