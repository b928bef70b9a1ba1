package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.R;

import com.fenrenix.golf.adapter.ContactsAdapter;
import com.fenrenix.golf.entity.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler of the choose-friends screen: 50002 starts loading, 50001 brings the loaded phone
 * contacts (or null) into the list; progress messages change nothing.
 */
class FriendsHandler extends Handler {
	final ChoosesFriendsActivity activity;

	FriendsHandler(ChoosesFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 50002:
			activity.showAsyncDialog(R.string.common_waiting_please);
			break;
		case 50001:
			activity.dismissAsyncDialog();
			activity.contacts = msg.obj == null ? new ArrayList<ContactInfo>() : (List<ContactInfo>) msg.obj;
			activity.contactsAdapter = new ContactsAdapter(activity, activity.contacts);
			activity.contactListView.setAdapter(activity.contactsAdapter);
			break;
		default:
			break;
		}
	}
}
