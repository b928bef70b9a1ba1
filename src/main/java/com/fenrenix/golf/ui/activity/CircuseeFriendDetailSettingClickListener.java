/*
 * Opens the settings screen for the friend shown in the search detail, passing the friend's user
 * id, remark and icon, and waits for a result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseeFriendDetailSettingClickListener implements View.OnClickListener {

    final CircuseeSearchFriendDetailActivity activity;

    CircuseeFriendDetailSettingClickListener(CircuseeSearchFriendDetailActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CircuseeFriendDetailSettingActivity.class);
        intent.putExtra("userId", activity.friend.userId);
        intent.putExtra("remark", activity.friend.remark);
        intent.putExtra("icon", activity.friend.icon);
        // The result comes back to this activity tagged with request code 111.
        activity.startActivityForResult(intent, 111);
    }
}
