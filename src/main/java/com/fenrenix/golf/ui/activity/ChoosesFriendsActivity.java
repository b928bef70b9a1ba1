/*
 * Lists the phone's contacts for choosing friends to invite. onCreate sets up the title bar and
 * the list, then starts LoadContactsThread. That thread posts MSG_LOAD_START and reads every phone
 * row from the contacts provider through loadContacts, which posts a MSG_PROGRESS per row. Finally
 * it posts MSG_LOAD_DONE carrying the list. FriendsHandler receives these messages together with
 * the activity, and the save and back buttons get listeners that also take the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ContactInfo;
import com.fenrenix.golf.adapter.ContactsAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择邀请参加活动用户列表
 */
public class ChoosesFriendsActivity extends BaseActivity {
	
	private static final String TAG = ChoosesFriendsActivity.class
			.getSimpleName();
	
	/**
	 * Message codes for FriendsHandler; for MSG_PROGRESS, arg1 carries the row total and arg2 the
	 * 1-based current row.
	 */
	final private int MSG_LOAD_DONE = 50001;
	final private int MSG_LOAD_START = 50002;
	final private int MSG_PROGRESS = 50003;
	final private int MSG_EXTRA = 50004;
	
	ListView contactListView;
	ContactsAdapter contactsAdapter;
	
	List<ContactInfo> contacts;
	List<ContactInfo> selectedContacts;
	
	private void initData(){
	}
	
	/** 初始化标题 */
	private void initTitleBar() {
		TextView titleTextView = (TextView)this.findViewById(R.id.common_title_text);
		titleTextView.setMaxEms(7);
		titleTextView.setText(getResources().getString(R.string.choosesFriendsTitleStr));
		setLeftButtonText(
				getResources().getString(R.string.common_back_button),
				new ChoosesFriendsFinishClickListener(this));
		setRightButtonText(
				getResources().getString(R.string.common_save_button),
				new ChoosesFriendsConfirmListener(this));
	}
	
	 // bindViewEffects
 	private void bindViewEffects() {
 		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
 				R.id.common_title_linearLayout, R.id.left_button,
 				R.id.right_button, R.id.right_little_button});
 	}
	
	 /**
     * 初始化联系人列表
     */
    private void initListView() {
    	contactListView = (ListView) findViewById(R.id.choosesListView);
    }
	
    /**
	 * 处理handler
	 */
	private Handler handler = new FriendsHandler(this);
	
	/**
	 * 获取所有联系人
	 * @return
	 */
	private List<ContactInfo> loadContacts() {
		Log.d(TAG, "Time Start:" + System.currentTimeMillis());
		// 定义字段名称
		String rawContact = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
		String phoneData = ContactsContract.CommonDataKinds.Phone.NUMBER;
		String photoId = ContactsContract.CommonDataKinds.Phone.PHOTO_ID;
		String contactId = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
		String[] projection = { rawContact, phoneData, photoId, contactId };
		ContentResolver cr = getContentResolver();
		// Queries the phone table, which has one row per number, so a contact with two numbers
		// yields two ContactInfo entries with one number each; no sort order is given.
		Cursor cursor = cr.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
				null, null, null);
		// Stays null, and is returned as null, when the provider gives no cursor; an empty cursor
		// gives an empty list instead.
		List<ContactInfo> contactList = null;
		if (cursor != null) {
			int count = cursor.getCount();
			contactList = new ArrayList<ContactInfo>(count);
			int index = 0;
			Log.d(TAG, "Time step1:" + System.currentTimeMillis());
			// 将游标移动到下一个位置，判断游标是否为空
			while (cursor.moveToNext()) {
				index++;
				// One progress message per row: with 40 rows the handler gets 40 messages, each
				// with arg1 40 and arg2 running from 1 to 40.
				Message dldsg = new Message();
				dldsg.what = MSG_PROGRESS;
				dldsg.arg1 = count;
				dldsg.arg2 = index;
				handler.sendMessage(dldsg);
				ContactInfo info = new ContactInfo();
				// 得到联系人的联系电话
				String number = cursor.getString(1);
				// 得到联系人名称
				String name = cursor.getString(0);
				// Column 3 holds CONTACT_ID, and the photo stream is looked up by that id.
				Long phoneId = cursor.getLong(3);
				Bitmap head = null;
				// The photo stream is opened only for a positive PHOTO_ID; otherwise contactImage
				// is left unset.
				if (Long.valueOf(cursor.getLong(2)) > 0L) {
					InputStream photoStream = ContactsContract.Contacts
							.openContactPhotoInputStream(cr, ContentUris
									.withAppendedId(
											ContactsContract.Contacts.CONTENT_URI,
											phoneId));
					head = BitmapFactory.decodeStream(photoStream);
				}

				// 将联系人数据写入对象中
				info.contactName = name;
				info.contactPhone = new ArrayList<String>();
				info.contactPhone.add(number);
				if (head != null) {
					info.contactImage = head;
				}
				
				contactList.add(info);
			}
			cursor.close();
		}
		Log.d(TAG, "Time step2:" + System.currentTimeMillis());
		return contactList;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooses_friends);
		initTitleBar();
		initListView();
		bindViewEffects();
		initData();
		// 开始加载联系人列表
		new LoadContactsThread().start();
	}
	
	/**
	 * 获取联系人
	 */
	private class LoadContactsThread extends Thread {
		@Override
		public void run() {
			super.run();

			// MSG_LOAD_START goes out before the first sleep, so the handler can react before any
			// provider query runs.
			handler.sendMessage(Message.obtain(null, MSG_LOAD_START));
			List<ContactInfo> list = null;
			// The two half-second sleeps bracket the load. If the first is interrupted list stays
			// null, if the second is interrupted list is already filled, and MSG_LOAD_DONE is sent
			// either way.
			try {
				Thread.sleep(500);
				//读取系统联系人信息
				list = loadContacts(); 
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Log.e(TAG, "Get System Contact Data Exception:", e);
			}
			Message msg = new Message();
			msg.what = MSG_LOAD_DONE;
			// obj is null when the provider gave no cursor or the first sleep was interrupted.
			msg.obj = list;
			handler.sendMessage(msg);
		}
	}

}
