/*
 * Handles results posted back to the add-friend screen, and every message first closes the wait
 * dialog. One code swaps the summary views for a freshly built friends list. Another opens the
 * invite dialog for a valid phone number or shows a toast. A third shows a toast and closes the
 * invite dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.adapter.FriendsAdapter;

class CircuseeAddFriendHandler extends Handler {
     final CircuseeAddFriendActivity activity;

     CircuseeAddFriendHandler(CircuseeAddFriendActivity circuseeaddfriendactivity) {
    	activity = circuseeaddfriendactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissAsyncDialog();
        
        switch (msg.what) {
            case 1001:
            	activity.totalLayout.setVisibility(View.GONE);
            	activity.dividerView.setVisibility(View.GONE);
                // A new FriendsAdapter is built on each such message from the current friendList
                // and is handed the activity's handler.
                activity.friendAdapter = new FriendsAdapter(activity, activity.friendList, activity.handler);
                activity.friendsListView.setAdapter(activity.friendAdapter);
                activity.friendsListView.setVisibility(View.VISIBLE);
                break;
            case 1002:
            	if (activity.isValidPhone(activity.phoneNum)) {
			        activity.showInviteDialog();
			        activity.inviteDialog.show();
            	} else {
                    Toast.makeText(activity, "", Toast.LENGTH_LONG).show();            		
            	}
                break;
            case 1003:
            	activity.dismissAsyncDialog();
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                activity.inviteDialog.dismiss();
            	break;
        }
    }
}
