/*
 * Per-row click listener for the fans list, bound to the adapter and to the row position fixed at
 * construction. When the hosting activity's type is "friend", it calls the adapter's
 * startAddFollow with the row's userId, the clicked view cast to TextView and the position.
 * Otherwise it opens CircuseeAddAttentionActivity for result with request code 1234, passing the
 * row's userId and its _id as "hid".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.entity.FriendsInfo;

class CircuseeMyFansClickListener implements View.OnClickListener {
    private final CircuseeMyFansActivity.FansAdapter owner;
    private final int position;

    CircuseeMyFansClickListener(CircuseeMyFansActivity.FansAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (((CircuseeMyFansActivity) owner.context).type.equals("friend")) {
            owner.startAddFollow(((FriendsInfo) owner.items.get(position)).userId, (TextView) v, position);
        } else {
            Intent intent = new Intent(owner.context, CircuseeAddAttentionActivity.class);
            intent.putExtra("userId", ((FriendsInfo) owner.items.get(position)).userId);
            intent.putExtra("hid", ((FriendsInfo) owner.items.get(position))._id);
            ((CircuseeMyFansActivity) owner.context).startActivityForResult(intent, 1234);
        }
    }
}
