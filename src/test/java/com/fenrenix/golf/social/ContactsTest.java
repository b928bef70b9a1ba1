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
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.SelectContactActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone contacts: one not yet a member is invited; friends are chosen; a contact is picked as a player. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	/** The phone's contacts: one, 张三 13800000002. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				String column = projection[i];
				row[i] = column.equals("display_name") ? "张三" : column.equals("data1") ? "13800000002"
						: column.startsWith("sort_key") ? "Z" : (Object) 0L;
			}
			cursor.addRow(row);
			return cursor;
		}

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
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
	}

	@Test
	public void inviteFromContacts() throws Exception {
		StandIn standIn = new StandIn("{\"FriendsListProtocol\":[{\"code\":200,\"friends\":[{\"mobile\":\"13800000002\","
				+ "\"name\":\"张三\",\"status\":0}]}],\"InviteRequest\":[{\"code\":200}]}");
		try {
			CircuseeAddFriendFromContactActivity activity = Robolectric.buildActivity(
					CircuseeAddFriendFromContactActivity.class).setup().get();
			standIn.await("FriendsListProtocol");
			assertEquals(Arrays.asList("13800000002"), standIn.server.lastParams("FriendsListProtocol").get("mobiles"));
			ListView list = (ListView) activity.findViewById(R.id.lv_contactlist_contact);
			assertEquals(1, list.getAdapter().getCount());
			list.getAdapter().getView(0, null, list).findViewById(R.id.item_addfriendfromcontact_lv_rightbutton)
					.performClick();
			standIn.await("InviteRequest");
			assertEquals("13800000002", standIn.server.lastParams("InviteRequest").get("mobile"));
		} finally {
			standIn.server.stop();
		}
	}

	/** The chosen friends are kept process-wide; other screens' tests must not see them. */
	@After
	public void forgetChosenFriends() {
		ContactInfo.cleanList();
	}

	@Test
	public void chooseFriends() throws Exception {
		ChoosesFriendsActivity activity = Robolectric.buildActivity(ChoosesFriendsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.choosesListView);
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.choosesLayout).performClick();
		ContactInfo.cleanList();
		activity.findViewById(R.id.right_button).performClick();
		assertEquals("张三", ContactInfo.getContactInfoList().get(0).contactName);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void selectContact() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectContactActivity.class)
				.putExtra("currentPlayerInfo", new ArrayList<PlayerInfo>()).putExtra("addType", "addplayer");
		SelectContactActivity activity = Robolectric.buildActivity(SelectContactActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_select_contact);
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ScoringActivity.class.getName(), next.getComponent().getClassName());
		PlayerInfo added = ((ArrayList<PlayerInfo>) next.getSerializableExtra("currentPlayerInfo")).get(0);
		assertEquals("13800000002", added.getPlayerPhone());
	}
}
