package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.FriendsInfo;

import java.util.List;

/**
 * Handler of the contacts screen: 1001 brings the loaded friends (null when there are none). A
 * non-empty list gets a new adapter and shows the letter bar and the search box; otherwise the
 * top layout and a toast tell that the list is empty.
 */
class CircuseeContentHandler extends Handler {
	final CircuseeContentActivity activity;

	CircuseeContentHandler(CircuseeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();
			List<FriendsInfo> friends = (List<FriendsInfo>) msg.obj;
			if (friends != null && friends.size() > 0) {
				activity.alphabetLayout.setVisibility(View.VISIBLE);
				activity.searchLayoutTotal.setVisibility(View.VISIBLE);
				CircuseeContentActivity.topLayout.setVisibility(View.GONE);
				activity.contactAdapter = new FriendsListAdapter(activity, friends);
				activity.bindScrollListener();
				activity.bindAlphabetTouchListener();
			} else {
				activity.alphabetLayout.setVisibility(View.INVISIBLE);
				CircuseeContentActivity.topLayout.setVisibility(View.VISIBLE);
				Toast.makeText(activity, "好友列表为空", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
