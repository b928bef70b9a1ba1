/*
 * Lets the user pick a phone contact to add to, or replace in, the current scoring group.
 * formatDateTime reads every phone row from the contacts provider and keeps those with a number.
 * It tags each with a first letter and builds an AlphabetIndexer over those letters. The list
 * adapter, the letter strip touch listener and the scroll listener use that indexer, and
 * highlightLetter, to jump to and mark sections. A tapped contact is checked against the names
 * already in the group; the updated group list is then sent back to ScoringActivity and this
 * screen closes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.PlayerInfo;
import com.fenrenix.golf.ui.util.SearchEditText;
import com.fenrenix.golf.util.PinyinUtils;
import com.fenrenix.golf.adapter.PlayerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人
 */
public class SelectContactActivity extends BaseActivity {

	ListView listView;

	/* 被替换球员的序号 */
	private int playerNum;

	/* 当前角标 */
	int currentSection = -1;

	/* 联系人 */
	ArrayList<PlayerInfo> contacts;

	PlayerAdapter contactAdapter;

	/**
	 * Built inside formatDateTime from the per-contact first letters; it must exist before
	 * initViews hands it to the adapter.
	 */
	AlphabetIndexer indexer;

	/* 显示分类的字母，根据这个字母滑动到某一项 */
	String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private SearchEditText searchEditText;

	private int contactCount;

	/**
	 * Group list read from the intent extra "currentPlayerInfo". It is changed in place on a
	 * successful pick and sent back to ScoringActivity.
	 */
	private ArrayList<PlayerInfo> currentPlayers;

	private ArrayList<String> addedNames;// 已经添加到currentPlayers 的联系人名字

	/**
	 * "replaceplayer" swaps the player at playerNum; any other value appends the picked contact.
	 */
	private String addType;

	LinearLayout titleLayout;

	TextView titleView;

	RelativeLayout sectionToastLayout;

	TextView sectionToastText;

	LinearLayout alphabetLayout;

	List<TextView> letterViews;

	/**
	 * 查询联系人的字段
	 */
	private static final String[] CONTACT_PROJECTION = { Phone.DISPLAY_NAME,
			Phone.NUMBER, Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID };

	/**
	 * 通过联系人首字母变色
	 */
	final void highlightLetter(int index) {
		// Walks all 27 letter views, which line up with alphabet's '#' followed by A to Z. The
		// view at index turns white on the framed background and every other view is reset, e.g.
		// index 3 highlights C. An index outside 0 to 26 leaves every view reset.
		for (int i = 0; i < 27; i++) {
			if (index == i) {
				TextView tv = letterViews.get(index);
				tv.setTextColor(Color.parseColor("#ffffff"));
				tv.setBackgroundResource(R.drawable.text_bg_frame);
				tv.setGravity(Gravity.CENTER);
			} else {
				TextView tv = letterViews.get(i);
				tv.setTextColor(Color.parseColor("#303030"));
				tv.setBackgroundColor(Color.parseColor("#ffffff"));
				tv.setGravity(Gravity.CENTER);
			}

		}
	}

	private void initTitleBar() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button });
	}

	/**
	 * 设置字母监听
	 */
	private void setupAlphabetTouch() {
		alphabetLayout.setOnTouchListener(new ContactIndexTouchListener(this));
	}

	/**
	 * Adds the views in the same order as alphabet, '#' first, so a list index equals a section
	 * index; letterViews must already be created.
	 */
	private void bindLetterViews() {
		TextView textView_ = (TextView) findViewById(R.id.contact_);
		letterViews.add(textView_);
		TextView textView_A = (TextView) findViewById(R.id.contact_A);
		letterViews.add(textView_A);
		TextView textView_B = (TextView) findViewById(R.id.contact_B);
		letterViews.add(textView_B);
		TextView textView_C = (TextView) findViewById(R.id.contact_C);
		letterViews.add(textView_C);
		TextView textView_D = (TextView) findViewById(R.id.contact_D);
		letterViews.add(textView_D);
		TextView textView_E = (TextView) findViewById(R.id.contact_E);
		letterViews.add(textView_E);
		TextView textView_F = (TextView) findViewById(R.id.contact_F);
		letterViews.add(textView_F);
		TextView textView_G = (TextView) findViewById(R.id.contact_G);
		letterViews.add(textView_G);
		TextView textView_H = (TextView) findViewById(R.id.contact_H);
		letterViews.add(textView_H);
		TextView textView_I = (TextView) findViewById(R.id.contact_I);
		letterViews.add(textView_I);
		TextView textView_J = (TextView) findViewById(R.id.contact_J);
		letterViews.add(textView_J);
		TextView textView_K = (TextView) findViewById(R.id.contact_K);
		letterViews.add(textView_K);
		TextView textView_L = (TextView) findViewById(R.id.contact_L);
		letterViews.add(textView_L);
		TextView textView_M = (TextView) findViewById(R.id.contact_M);
		letterViews.add(textView_M);
		TextView textView_N = (TextView) findViewById(R.id.contact_N);
		letterViews.add(textView_N);
		TextView textView_O = (TextView) findViewById(R.id.contact_O);
		letterViews.add(textView_O);
		TextView textView_P = (TextView) findViewById(R.id.contact_P);
		letterViews.add(textView_P);
		TextView textView_Q = (TextView) findViewById(R.id.contact_Q);
		letterViews.add(textView_Q);
		TextView textView_R = (TextView) findViewById(R.id.contact_R);
		letterViews.add(textView_R);
		TextView textView_S = (TextView) findViewById(R.id.contact_S);
		letterViews.add(textView_S);
		TextView textView_T = (TextView) findViewById(R.id.contact_T);
		letterViews.add(textView_T);
		TextView textView_U = (TextView) findViewById(R.id.contact_U);
		letterViews.add(textView_U);
		TextView textView_V = (TextView) findViewById(R.id.contact_V);
		letterViews.add(textView_V);
		TextView textView_W = (TextView) findViewById(R.id.contact_W);
		letterViews.add(textView_W);
		TextView textView_X = (TextView) findViewById(R.id.contact_X);
		letterViews.add(textView_X);
		TextView textView_Y = (TextView) findViewById(R.id.contact_Y);
		letterViews.add(textView_Y);
		TextView textView_Z = (TextView) findViewById(R.id.contact_Z);
		letterViews.add(textView_Z);
	}

	/**
	 * 搜索联系人
	 */
	final ArrayList<PlayerInfo> filterContacts(String keyWord) {
		ArrayList<PlayerInfo> filterContacts = new ArrayList<PlayerInfo>();

		for (int i = 0; i < contacts.size(); i++) {
			// Case-sensitive substring match on name or phone, e.g. keyword 138 keeps a contact
			// numbered 13812345678, and an empty keyword keeps every contact. The result holds the
			// same PlayerInfo objects found in contacts.
			int index_name = contacts.get(i).getPlayerName().indexOf(keyWord);
			int index_phone = contacts.get(i).getPlayerPhone().indexOf(keyWord);

			if (index_name != -1 || index_phone != -1) {
				filterContacts.add(contacts.get(i));
			}
		}

		return filterContacts;
	}

	private void initViews() {
		// addedNames and letterViews are created first because bindLetterViews and the name loop
		// below fill them.
		addedNames = new ArrayList<String>();

		letterViews = new ArrayList<TextView>();

		bindLetterViews();
		// 获取当前球员信息
		currentPlayers = (ArrayList<PlayerInfo>) this.getIntent()
				.getSerializableExtra("currentPlayerInfo");

		titleLayout = (LinearLayout) findViewById(R.id.title_layout1);
		titleView = (TextView) findViewById(R.id.title);

		sectionToastLayout = (RelativeLayout) findViewById(R.id.section_toast_layout);
		this.searchEditText = (SearchEditText) findViewById(R.id.search_add_et);
		this.searchEditText.setTitle("搜索");
		this.searchEditText.setOnSearchClickListener(new ContactSearchListener(
				this));
		sectionToastText = (TextView) findViewById(R.id.section_toast_text);
		alphabetLayout = (LinearLayout) findViewById(R.id.alphabet_layout);

		// 添加球员或者替换球员
		addType = this.getIntent().getStringExtra("addType");
		// playerNum is 1-based; it is -1 when the extra is absent.
		playerNum = this.getIntent().getIntExtra("playerNum", -1);

		// 记录当前已添加球员的名字
		for (int i = 0; i < currentPlayers.size(); i++) {
			addedNames.add(currentPlayers.get(i).getPlayerName());
		}

		listView = (ListView) findViewById(R.id.lv_select_contact);
		// 获取联系人
		contacts = formatDateTime();
		// 加载listView
		contactAdapter = new PlayerAdapter(this,
				R.layout.contact_item, contacts);
		// indexer is assigned inside formatDateTime, so this call has to stay after that call.
		contactAdapter.setSectionIndexer(indexer);
		// 设置联系人列表
		if (contacts.size() > 0) {
			// With zero contacts the list gets no adapter and the letter strip gets no touch
			// listener.
			setupListView();
			setupAlphabetTouch();
		}

		listView.setOnItemClickListener(new ContactItemClickListener());
	}

	/**
	 * 设置标题
	 */
	private void setupTitle() {
		setTitleText("选择联系人");
		setLeftButtonText("返回", new SelectContactFinishListener(this));
	}

	/**
	 * 绑定数据源
	 */
	private void setupListView() {
		listView.setAdapter(contactAdapter);
		listView.setOnScrollListener(new ContactSectionScrollListener(this));
	}

	/**
	 * 从数据库内查询数据
	 */
	public ArrayList<PlayerInfo> formatDateTime() {
		// 用来保存联系人信息
		contacts = new ArrayList<PlayerInfo>();
		// sortKeys is kept parallel to contacts, one first letter per kept contact, so row i of
		// the key cursor describes list position i.
		ArrayList<String> sortKeys = new ArrayList<String>();

		ContentResolver cr = getContentResolver();
		// 查询联系人电话数据并返回cursor
		Cursor cursor = cr.query(Phone.CONTENT_URI, CONTACT_PROJECTION, null,
				null, Phone.SORT_KEY_PRIMARY);

		// Rows arrive sorted by SORT_KEY_PRIMARY. getString(0) and getString(1) rely on name and
		// number being the first two columns of CONTACT_PROJECTION, so reordering that array
		// breaks the reads.
		if (cursor.moveToFirst()) {
			do {
				// 获取联系人的电话号码
				String phoneNumber = cursor.getString(1);
				// Phone rows with an empty number are skipped and appear neither in contacts nor
				// in sortKeys.
				if (!TextUtils.isEmpty(phoneNumber)) {
					// 获取联系人的名字
					String name = cursor.getString(0);
					// 截取的第一个字母
					String firstletter = PinyinUtils.firstLetter(name)
							.substring(0, 1);
					// 实例化
					PlayerInfo playerInfo = new PlayerInfo();

					playerInfo.setPlayerName(name);
					playerInfo.setPlayerPhone(phoneNumber);
					playerInfo.setTeeColor(3);
					playerInfo.setSortKey(firstletter);

					// Contacts whose first letter is '#' go to the front, matching section 0 of
					// alphabet. Because each one is inserted at index 0, they end up in reverse
					// query order. The same insert on sortKeys keeps both lists aligned.
					if (firstletter.equals("#")) {
						contacts.add(0, playerInfo);
						sortKeys.add(0, firstletter);
					} else {
						contacts.add(playerInfo);
						sortKeys.add(firstletter);
					}
				}
				// 操作游标向下移动一位
			} while (cursor.moveToNext());
		}

		this.contactCount = this.contacts.size();

		// The activity manages the cursor's lifecycle.
		this.startManagingCursor(cursor);

		// AlphabetIndexer works on a cursor, so the letters are copied into a one-column in-memory
		// cursor read at column 0. For example, keys #, A, A, B make the A section start at
		// position 1.
		MatrixCursor keyCursor = new MatrixCursor(new String[] { Phone.SORT_KEY_PRIMARY });
		for (String key : sortKeys) {
			keyCursor.addRow(new Object[] { key });
		}
		// 设置按字母分类
		indexer = new AlphabetIndexer(keyCursor, 0, alphabet);

		return contacts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_seletcted_contacts);

		this.setupTitle();

		this.initViews();
		
		this.initTitleBar();
	}

	/**
	 * ListView列表项事件
	 */
	class ContactItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 获取当前点击名称
			String name = ((PlayerInfo) parent.getItemAtPosition(position))
					.getPlayerName();
			// phone stays empty unless the tapped object is found in contacts by the loop below.
			String phone = "";
			name += "";
			// 是否是替换球员
			if (addType.equals("replaceplayer")) {
				// Duplicates are detected by name only.
				if (addedNames.contains(name)) {
					Toast.makeText(getApplicationContext(), "亲，您已经添加过此球友了", Toast.LENGTH_LONG)
							.show();
				} else {
					// 提交至ScoringActivity
					for (int i = 0; i < contacts.size(); i++) {
						// The phone of the tapped contact row is used.
						if (contacts.get(i) == parent.getItemAtPosition(position)) {
							// The identity test also matches rows from filterContacts results,
							// because that method returns the very objects held in contacts.
							phone = contacts.get(i).getPlayerPhone();
						}
					}
					PlayerInfo info = new PlayerInfo();
					info.setPlayerName(name);
					info.setPlayerPhone(phone);
					info.setTeeColor(3);
					// Replaces a 1-based slot, e.g. playerNum 2 swaps index 1. With the
					// absent-extra value -1, the list is sent back unchanged.
					if (playerNum > 0) {
						currentPlayers.remove(playerNum - 1);
						currentPlayers.add(playerNum - 1, info);
					}
					Intent intent = new Intent(SelectContactActivity.this, 
							ScoringActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("currentPlayerInfo", currentPlayers);
					intent.putExtras(bundle);
					// CLEAR_TOP removes the activities above an existing ScoringActivity in the
					// task rather than stacking on top of them, and finish closes this screen as
					// well.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				// 添加球员
			} else {
				if (addedNames.contains(name)) {
					Toast.makeText(getApplicationContext(), "亲，您已经添加过此球友了", Toast.LENGTH_LONG)
							.show();
				} else {
					// 提交至ScoringActivity
					for (int i = 0; i < contacts.size(); i++) {
						if (contacts.get(i) == parent.getItemAtPosition(position)) {
							phone = contacts.get(i).getPlayerPhone();
						}
					}
					PlayerInfo info = new PlayerInfo();
					info.setPlayerName(name);
					info.setPlayerPhone(phone);
					info.setTeeColor(3);
					// In add mode the picked contact is appended to the end of the group.
					currentPlayers.add(info);
					Intent intent = new Intent(SelectContactActivity.this,
							 ScoringActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("currentPlayerInfo", currentPlayers);
					intent.putExtras(bundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}
		}
	}
}
