/*
 * Reads the phone's contacts, sends them to the server, and lists the returned entries, each with
 * an action such as invite or follow. onCreate reads the contacts provider into the contacts
 * field, and uploadContacts then runs FriendListThread. That thread calls FriendsListProtocol,
 * copies sort keys, and posts the list to contactsHandler. On the main thread, the handler moves
 * status 1, 4 and 5 entries to the top and builds ContactFriendAdapter, whose rows show a letter
 * header wherever the sort key changes. The search box narrows the server list by name or number.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.FriendsListProtocol;
import com.fenrenix.golf.request.InviteRequest;
import com.fenrenix.golf.ui.util.SearchEditText;
import com.fenrenix.golf.util.PinyinUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.ViewPreDrawAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CircuseeAddFriendFromContactActivity extends BaseActivity {

	/**
	 * 拼音边界
	 */
	// Hanzi pinyin region boundaries
	static final int[] PINYIN_BOUNDARIES = new int[] { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600 };
	
	/**
	 * 拼音首字母
	 */
	static final char[] PINYIN_LETTERS = new char[] { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n',
			'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z' };

	/**
	 * The what codes posted by FriendListThread to contactsHandler.
	 */
	private final int MSG_LOAD_OK = 1001, MSG_LOAD_FAIL = 1002;

	/**
	 * 通讯录列表视图
	 */
	ListView contactListView;
	/**
	 * 通讯录视图适配器
	 */
	ContactFriendAdapter contactAdapter;

	private SearchEditText searchEdit;

	/**
	 * 服务器端拿到的通讯录好友列表
	 */
	private List<FriendsInfo> filteredContacts;
	/**
	 * Entries with status 1, 4 or 5, rebuilt on each moveInvitedToTop call.
	 */
	List<FriendsInfo> topContacts;
	/**
	 * Local contacts in provider sort order, filled by formatDateTime; applySortKeys reads it by
	 * index.
	 */
	private List<FriendsInfo> contacts;

	private ContentResolver resolver;

	private int selectedIndex = -1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1234 with RESULT_OK re-sends the contacts read at startup, because contacts is
		// not read again here.
		if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
			uploadContacts();
			if (contactAdapter != null) {
				contactAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfriendfromcontact);
		setupTitleBar();
		hideTitleViews();
		initView();
		setupSearch();
		// loadContacts must run first, since the upload sends the contacts field and only shows a
		// toast when that field is null or empty.
		loadContacts();
		uploadContacts();


	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button,
				R.id.right_little_button
		});
	}

	final void uploadContacts() {

		if (contacts != null && contacts.size() > 0) {
			Thread contactListThread = new FriendListThread(contacts);
			startThreadDialog(R.string.common_waiting_please, contactListThread);
			contactListThread.start();
		} else {
			Toast.makeText(this, "无通讯录联系人", Toast.LENGTH_SHORT).show();
		}

	}

	// Shows only the contacts whose name or number contains the given text.
	final void filterContacts(String filterStr) {

		// Does nothing until the first load has set both the server list and the adapter. Matching
		// uses String.contains, so an empty filter keeps every entry, and each entry needs a
		// non-null name and mobile. The adapter is handed the growing result list on each pass, so
		// after the loop it shows all matches.
		if (filteredContacts == null || contactAdapter == null) {
			return;
		}
		List<FriendsInfo> filteredFriendsList = new ArrayList<FriendsInfo>();
		for (FriendsInfo friendsInfo : filteredContacts) {
			if (friendsInfo.name.contains(filterStr) || friendsInfo.mobile.contains(filterStr)) {
				filteredFriendsList.add(friendsInfo);
			}

			contactAdapter.updateFriends(filteredFriendsList);
		}

	}
	private void initView() {
		contactListView = (ListView) findViewById(R.id.lv_contactlist_contact);
		searchEdit = (SearchEditText) findViewById(R.id.search_friend_edit);

		resolver = getContentResolver();
	}

	private void setupSearch() {
		searchEdit.setTitle("搜索");
		searchEdit.setOnSearchClickListener(new CircuseeFriendSearchListener(this));

	}

	private void setupTitleBar() {
		setTitleText("手机通讯录");
		setLeftButtonText("返回", new CircuseeContactBackListener(this));

	}

	private Handler contactsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_LOAD_OK:// 查找好友
					dismissAsyncDialog();
					// This local shadows the field of the same name. FriendListThread puts the
					// same list object in both, so the reordering below is also seen by
					// filterContacts.
					List<FriendsInfo> filteredContacts = (List<FriendsInfo>) msg.obj;
					moveInvitedToTop(filteredContacts);

					contactAdapter = new ContactFriendAdapter(CircuseeAddFriendFromContactActivity.this,
							R.layout.item_addfriendfromcontact_lv, filteredContacts);

					contactListView.setAdapter(contactAdapter);
					break;
				case MSG_LOAD_FAIL:// 查找失败
					dismissAsyncDialog();
					break;
				default:
					break;
			}
		}

	};

	private void loadContacts() {
		// formatDateTime also assigns contacts itself, and this line stores the same list again.
		contacts = formatDateTime();
	}

	/**
	 * Rows come back ordered by the provider's SORT_KEY_PRIMARY, and rows with an empty number are
	 * skipped. A contact with several numbers gives one entry per number. startManagingCursor ties
	 * the cursor to the activity's lifecycle.
	 */
	public List<FriendsInfo> formatDateTime() {

		contacts = new ArrayList<FriendsInfo>();

		ContentResolver resolver = getContentResolver();
		String[] PROJ_FOR_PHONE_CONTACT =
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

		Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				PROJ_FOR_PHONE_CONTACT, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

		// moveToFirst is false for an empty result, which leaves the list empty. Inside the
		// do-while, continue jumps to the moveToNext condition, so a skipped row still advances
		// the cursor.
		if (cursor.moveToFirst()) {
			do {
				String contactTel = cursor.getString(1);
				if (TextUtils.isEmpty(contactTel)) {
					continue;
				}

				String contactName = cursor.getString(0);
				// Only the first character of PinyinUtils' result is kept as the section letter,
				// so firstLetter must return at least one character.
				String sortKey = PinyinUtils.firstLetter(contactName);
				FriendsInfo friendsInfo = new FriendsInfo();
				friendsInfo.name = contactName;
				friendsInfo.mobile = contactTel;
				friendsInfo.sortKey = sortKey.substring(0, 1);
				contacts.add(friendsInfo);
			} while (cursor.moveToNext());
		}
		startManagingCursor(cursor);
		return contacts;
	}

	/**
	 * Works on the passed list in place. Entries with status 5, 4 or 1 are removed through the
	 * iterator so the walk is not disturbed, then reinserted at the front in their original order.
	 * Example: statuses [0,1,2,4] become [1,4,0,2].
	 */
	void moveInvitedToTop(List<FriendsInfo> contacts) {
		topContacts = new ArrayList<FriendsInfo>();
		Iterator<FriendsInfo> iterator = contacts.iterator();
		FriendsInfo contact = null;
		while (iterator.hasNext()) {
			contact = iterator.next();
			if (contact.status == 5 || contact.status == 4 || contact.status == 1) {
				iterator.remove();
				topContacts.add(contact);
			}
		}
		contacts.addAll(0, topContacts);

	}

	/**
	 * Runs off the main thread and only posts to contactsHandler. On success it sets
	 * filteredContacts and sends that same list as msg.obj.
	 */
	class FriendListThread extends Thread {

		private List<FriendsInfo> contacts;

		public FriendListThread(List<FriendsInfo> contacts) {
			this.contacts = contacts;
		}

		@Override
		public void run() {
			FriendsListProtocol listResult = new FriendsListProtocol(contacts);
			listResult.execute();
			if (listResult.isSuccess()) {
				filteredContacts = applySortKeys(listResult.getServerFriends());
				Message msg = contactsHandler.obtainMessage(MSG_LOAD_OK);
				msg.obj = filteredContacts;
				contactsHandler.sendMessage(msg);
			} else {
				contactsHandler.sendEmptyMessage(MSG_LOAD_FAIL);
			}

		}

		/**
		 * Status 1, 4 and 5 entries get an empty sort key, so after moveInvitedToTop they share
		 * one header with empty text at the top. Every other entry takes the sort key of the local
		 * contact at the same index, which relies on the server list lining up index by index with
		 * contacts. Example: server entry 3 with status 0 takes contacts.get(3).sortKey.
		 */
		public List<FriendsInfo> applySortKeys(List<FriendsInfo> serverFriends) {

			if (CircuseeAddFriendFromContactActivity.this.contacts != null
					&& CircuseeAddFriendFromContactActivity.this.contacts.size() > 0) {
				for (int i = 0; i < serverFriends.size(); i++) {
					if (serverFriends.get(i).status == 5 || serverFriends.get(i).status == 4
							|| serverFriends.get(i).status == 1) {
						serverFriends.get(i).sortKey = "";
					} else {
						serverFriends.get(i).sortKey = CircuseeAddFriendFromContactActivity.this.contacts.get(i).sortKey;
					}
				}
			}
			return serverFriends;
		}
	}

	/**
	 * Rows come from friends, which updateFriends replaces. The inner handler and InviteThread
	 * report invite results back to the list.
	 */
	public class ContactFriendAdapter extends ViewPreDrawAdapter {

		private int layoutId;
		Context context;
		List<FriendsInfo> friends;


		public ContactFriendAdapter(Context context, int resource, List<FriendsInfo> friends) {

			layoutId = resource;
			this.context = context;
			this.friends = friends;
		}

		public class ViewHolder {
			TextView nickname;
			TextView sortKeyView;
			LinearLayout sortKeyLayout;
			ImageView avatarView;
			TextView rightButton;
		}

		/**
		 * Maps status to the right-hand button: 0 is invite, 1, 4 and 5 are follow in white, 2 is
		 * added, 3 is followed, and 6 is invited, the last three in grey. Any other status leaves
		 * whatever a recycled row showed last.
		 */
		private void bindFriend(ViewHolder holder, int position, FriendsInfo friend) {
			holder.nickname.setText(friend.name);

			switch (friend.status) {

				case 0:
					holder.rightButton.setText("邀 请");
					holder.rightButton.setTextColor(Color.parseColor("#ffffff"));
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
					break;
				case 1:
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_add);
					holder.rightButton.setText("加关注");
					holder.rightButton.setTextColor(Color.parseColor("#ffffff"));
					break;
				case 2:
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
					holder.rightButton.setText("已添加");
					holder.rightButton.setTextColor(Color.parseColor("#808080"));
					break;
				case 3:
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
					holder.rightButton.setText("已关注");
					holder.rightButton.setTextColor(Color.parseColor("#808080"));
					break;
				case 4:
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_add);
					holder.rightButton.setText("加关注");
					holder.rightButton.setTextColor(Color.parseColor("#ffffff"));
					break;
				case 5:
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_add);
					holder.rightButton.setText("加关注");
					holder.rightButton.setTextColor(Color.parseColor("#ffffff"));
					break;
				case 6:
					holder.rightButton.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
					holder.rightButton.setText("已邀请");
					holder.rightButton.setTextColor(Color.parseColor("#808080"));
					break;

			}

		}

		private void bindTag(ViewHolder holder, int position) {
			// Re-tagged on every bind, because a recycled row can move to a different position.
			holder.rightButton.setTag(position);
		}

		private boolean initialLoad = true;

		public void updateFriends(List<FriendsInfo> friends) {

			this.friends = friends;
			this.notifyDataSetChanged();
			initialLoad = false;
		}


		@Override
		public int getCount() {
			return friends.size();
		}

		@Override
		public FriendsInfo getItem(int position) {
			return friends.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			LinearLayout row = null;
			holder = null;
			// This local is the single entry at position and shadows the list field, which is
			// reached below through this.friends.
			final FriendsInfo friends = getItem(position);
			if (convertView == null) {
				holder = new ViewHolder();
				// achieve the layout
				row = (LinearLayout) LayoutInflater.from(context).inflate(layoutId, parent, false);
				holder.nickname = (TextView) row.findViewById(R.id.item_addfriendfromcontact_lv_nickname);
				holder.sortKeyView = (TextView) row.findViewById(R.id.item_addfriendfromcontact_lv_sort_key);
				holder.sortKeyLayout = (LinearLayout) row.findViewById(R.id.item_addfriendfromcontact_lv_sort_key_layout);
				holder.avatarView = (ImageView) row.findViewById(R.id.item_addfriendfromcontact_lv_iv);
				holder.rightButton = (TextView) row.findViewById(R.id.item_addfriendfromcontact_lv_rightbutton);
				row.setTag(holder);

			} else {
				row = (LinearLayout) convertView;
				holder = (ViewHolder) row.getTag();
			}
			bindTag(holder, position);
			bindFriend(holder, position, friends);

			// A new listener is set on each bind so that it carries the current position of a
			// recycled row.
			holder.rightButton.setOnClickListener(new CircuseeFriendAddListener(this, position));

			System.out.println(position + "--" + friends.sortKey);
			// A header shows on the first row and wherever the sort key differs from the previous
			// row's. Example: keys a,a,b show headers at rows 0 and 2 only. Rows without a header
			// must be set to GONE explicitly, because convertView may still be showing one.
			if (position == 0) {
				System.out.println(friends.sortKey);
				holder.sortKeyView.setText(friends.sortKey);
				holder.sortKeyLayout.setVisibility(View.VISIBLE);

			} else {
				if (this.friends.get(position).sortKey.equals(
						this.friends.get(position - 1).sortKey)) {
					holder.sortKeyLayout.setVisibility(View.GONE);
				} else {
					holder.sortKeyView.setText(friends.sortKey);
					holder.sortKeyLayout.setVisibility(View.VISIBLE);
				}

			}


			// A blank icon gives the default avatar. Otherwise ImageLoader loads into the row's
			// view with context cast to Activity, so the adapter must be built with an Activity.
			if (StringUtils.isBlank(friends.icon)) {
				holder.avatarView.setImageResource(R.drawable.content_img_user);
			} else {
				ImageLoader.load(friends.icon, friends, holder.avatarView, (Activity) (context), new CircuseeFriendImageLoader(this));
			}

			return row;
		}

		/**
		 * Code 222 reports a sent invite and refreshes the list; code 111 only closes the waiting
		 * dialog.
		 */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 111:
						dismissAsyncDialog();
						break;
					case 222:
						dismissAsyncDialog();

						Toast.makeText(context, R.string.add_friend_invite_successful, Toast.LENGTH_LONG)
								.show();
						contactAdapter.notifyDataSetChanged();
						break;
					default:
						break;

				}

			}
		};

		/**
		 * 邀请线程
		 */
		class InviteThread extends Thread {
			/**
			 * Sends an invite for the trimmed number and posts 222 only on success, so a failure
			 * posts nothing and the waiting dialog is not closed from here.
			 */
			private String phoneNum = "";
			private int position = 0;

			public InviteThread(String phoneNum, int position) {
				this.phoneNum = phoneNum;
				this.position = position;
			}


			private BaseRequest searchResult;

			@Override
			public void run() {
				super.run();
				searchResult = new InviteRequest(phoneNum.trim());
				searchResult.execute();
				if (searchResult.isSuccess()) {
					Message msg = handler.obtainMessage(222);
					handler.sendMessage(msg);
				}
			}
		}
	}
}
