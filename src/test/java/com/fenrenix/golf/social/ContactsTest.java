/*
 * Registers a ContentProvider under the contacts authority before each test, so every screen that
 * reads the phone's contacts sees one contact, 王五 13800000005. The tests then run three flows:
 * inviting that contact from the circle friends list's header, choosing friends in the address
 * book's chooser, and picking the contact as a new card's player. Only the flows that talk to the
 * server build a StandIn; chooseFriends builds none, so the @After checks for null. ContactInfo
 * keeps chosen friends process-wide, and the @After clears that list so later tests start empty.
 */
package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.entity.ContactInfo;
import com.fenrenix.golf.entity.PlayerInfo;
import com.fenrenix.golf.ui.activity.ChoosesFriendsActivity;
import com.fenrenix.golf.ui.activity.CircuseeAddFriendFromContactActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringAddPlayer;
import com.fenrenix.golf.ui.activity.ScoringMainActivity;
import com.fenrenix.golf.ui.activity.SelectContactActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Phone contacts: one not yet a member is invited (the circle friends list's header); friends are chosen; a contact is picked as a new card's player. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	/**
	 * Stays null in chooseFriends, which builds no server.
	 */
	private StandIn standIn;

	/** The course nearby that a new card starts at. */
	static final String NEARBY = "\"NearbyScoringSiteRequest\":[{\"code\":200,\"bundleSite\":{\"scoringSite\":"
			+ "{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"},\"scoringSites\":[{\"name\":\"东方球场\",\"siteid\":\"s1\",\"city\":\"北京\"}]}}]";

	/** The phone's contacts: one, 王五 13800000005. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Answers every query with the same single row and ignores selection, args and order, so
		 * one provider serves any contacts URI a screen asks for.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				String column = projection[i];
				// Each column is filled by name; for example the projection {display_name, data1,
				// _id} gives the row {王五, 13800000005, 0L}, and any sort_key column gives W.
				row[i] = column.equals("display_name") ? "王五" : column.equals("data1") ? "13800000005"
						: column.startsWith("sort_key") ? "W" : (Object) 0L;
			}
			cursor.addRow(row);
			return cursor;
		}

		/**
		 * The screens only read contacts, so the type and write methods return null or 0.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void contacts() {
		// com.android.contacts is the ContactsContract authority, so queries made through the
		// platform's contacts URIs resolve to this provider.
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
	}

	@Test
	public void inviteFromContacts() throws Exception {
		// FriendsListProtocol answers for the contact's number with status 0, and the invite
		// succeeds.
		standIn = new StandIn("{" + CircleHomeFriendsTest.FRIENDS + ",\"FriendsListProtocol\":[{\"code\":200,\"friends\":["
				+ "{\"mobile\":\"13800000005\",\"name\":\"王五\",\"status\":0}]}],\"InviteRequest\":[{\"code\":200}]}");
		CircuseeAddFriendFromContactActivity activity = CircleHomeFriendsTest.openFromHeader(standIn, R.id.contact_add,
				CircuseeAddFriendFromContactActivity.class);
		standIn.await("FriendsListProtocol");
		// The contact's number, read through the provider, goes out as a one-element mobiles list.
		assertEquals(Arrays.asList("13800000005"), standIn.server.lastParams("FriendsListProtocol").get("mobiles"));
		ListView list = (ListView) activity.findViewById(R.id.lv_contactlist_contact);
		assertEquals(1, list.getAdapter().getCount());
		// getView builds the only row, and its right button sends the invite for that row's
		// number.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_addfriendfromcontact_lv_rightbutton)
				.performClick();
		standIn.await("InviteRequest");
		assertEquals("13800000005", standIn.server.lastParams("InviteRequest").get("mobile"));
	}

	/** The chosen friends are kept process-wide; other screens' tests must not see them. */
	@After
	public void forgetChosenFriends() {
		ContactInfo.cleanList();
		// The test's server is stopped here as well, unless the test built none.
		if (standIn != null) {
			standIn.server.stop();
		}
	}

	/** The hub's 记分 (l2), its new card: the course screen, once the server's nearby courses came. */
	static ScoringActivity newCard(StandIn standIn) throws Exception {
		MainActivity main = standIn.hub();
		main.findViewById(R.id.l2).performClick();
		ScoringMainActivity home = StandIn.next(main, ScoringMainActivity.class);
		home.findViewById(R.id.new_scoring).performClick();
		ScoringActivity course = StandIn.next(home, ScoringActivity.class);
		// New cards wait for the nearby courses, so every test that calls this must include NEARBY
		// in its replies.
		standIn.await("NearbyScoringSiteRequest");
		return course;
	}

	/** The address book's friend chooser (only the recommend screen, which nothing opens, opens it). */
	@Test
	public void chooseFriends() throws Exception {
		ChoosesFriendsActivity activity = Robolectric.buildActivity(ChoosesFriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.choosesListView);
		// The adapter is only set once work posted to the main looper has run, so the loop sleeps
		// and idles that looper, giving up after 100 × 50 ms = 5 seconds.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.choosesLayout).performClick();
		// Emptying the shared list here means get(0) below can only come from the right button's
		// confirmation, not from the row click.
		ContactInfo.cleanList();
		activity.findViewById(R.id.right_button).performClick();
		assertEquals("王五", ContactInfo.getContactInfoList().get(0).contactName);
		assertTrue(activity.isFinishing());
	}

	/** A new card's second player, from the phone's contacts. */
	@Test
	public void selectContact() throws Exception {
		// The member alone would stall newCard, which waits for NearbyScoringSiteRequest.
		standIn = new StandIn("{" + StandIn.MEMBER + "," + NEARBY + "}");
		ScoringActivity course = newCard(standIn);
		course.findViewById(R.id.image_player2).performClick();
		ScoringAddPlayer add = StandIn.next(course, ScoringAddPlayer.class);
		add.findViewById(R.id.contacts).performClick();
		SelectContactActivity activity = StandIn.next(add, SelectContactActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.lv_select_contact);
		// Position 0 is the one contact the provider returns.
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringActivity.class.getName(), next.getComponent().getClassName());
		// The players go back to the course screen as a serializable list under currentPlayerInfo,
		// with the picked contact appended last.
		ArrayList<PlayerInfo> players = (ArrayList<PlayerInfo>) next.getSerializableExtra("currentPlayerInfo");
		assertEquals("13800000005", players.get(players.size() - 1).getPlayerPhone());
	}
}
