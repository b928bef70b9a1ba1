/*
 * Item tap on the fan list: a fan with status 2 opens CircuseeFriendDetailActivity, and any other
 * status opens CircuseeSearchFriendDetailActivity. Both get the fan, "from" set to "fans" and
 * "isRong" set to "false", and are started with request code 100.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyFansItemClickListener implements AdapterView.OnItemClickListener {
    final CircuseeMyFansActivity activity;

    MyFansItemClickListener(CircuseeMyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // position indexes fansList directly, so the list rows must line up with fansList order,
        // with no header rows shifting them.
        if (activity.fansList.get(position).status == 2) {
            intent = new Intent(activity, CircuseeFriendDetailActivity.class);
        } else {
            Log.i("info", "不是好友========");
            intent = new Intent(activity,
                    CircuseeSearchFriendDetailActivity.class);
        }
        intent.putExtra("from", "fans");
        intent.putExtra("isRong", "false");
        intent.putExtra("friend", (Serializable) activity.fansList.get(position));
        activity.startActivityForResult(intent, 100);

    }
}
