/*
 * Routes a tap on the friend detail action button by the friend's status code. Status 3 cancels
 * attention, 4 deletes the friend, and 5 hides the cancel button; 2 or any other value does
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 根据球友状态处理操作按钮点击
 */
class FriendActionListener implements View.OnClickListener {
	final CircuseeSearchFriendDetailActivity friendActivity;

	FriendActionListener(CircuseeSearchFriendDetailActivity activity) {
		friendActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (friendActivity.friend.status != 2) {
			if (friendActivity.friend.status == 3) {
				friendActivity.cancelAttention();
			} else if (friendActivity.friend.status == 4) {
				friendActivity.deleteFriend();
			} else if (friendActivity.friend.status == 5) {
				friendActivity.cancelButton.setVisibility(View.GONE);

			}
		}

	}
}
