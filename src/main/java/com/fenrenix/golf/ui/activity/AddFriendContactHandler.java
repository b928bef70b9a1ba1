/*
 * Receives the contact-friend load result on the handler's thread and either shows it in the
 * activity's list or shows a toast. Code 1001 carries the contact list and code 1002 carries a
 * message text.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

class AddFriendContactHandler extends Handler {

	final CircuseeAddFriendFromContactActivity activity;

	AddFriendContactHandler(CircuseeAddFriendFromContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The wait dialog is closed first for every message, including codes that neither case
		// handles.
		activity.dismissAsyncDialog();
		switch (msg.what) {
		case 1001: {
			// A null payload, or one whose toString is blank, counts as an empty friend list.
			if (msg.obj == null || StringUtils.isBlank(msg.obj.toString())) {
				Toast.makeText(activity, "好友列表为空", Toast.LENGTH_SHORT).show();
			} else {
				List contactlist = (List) msg.obj;
				// The list goes through moveInvitedToTop before the adapter is built from it, so
				// any reordering done there is what the list view shows.
				activity.moveInvitedToTop(contactlist);
				System.out.println(contactlist);
				// 设置适配器
				activity.contactAdapter = activity.new ContactFriendAdapter(activity, R.layout.item_addfriendfromcontact_lv, contactlist);
				activity.contactListView.setAdapter(activity.contactAdapter);
			}
			break;
		}
		case 1002: {
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		}
	}
}
