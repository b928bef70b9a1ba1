/*
 * Handles message 1001 by dismissing the activity's loading dialog, then either toasting an
 * empty-data notice when no list came with the message, or appending the list to the activity's
 * balances and refreshing the adapter with them.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

class AccountDetailHandler extends Handler {

    final AccountDetailActivity activity;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
			case 1001:
				activity.dismissAsyncDialog();
				if(message.obj==null){
					Toast.makeText(activity.getApplicationContext(),
							"数据为空", 2).show();
				} else {
					// Appends rather than replaces, so repeated 1001 messages accumulate entries.
					activity.balances.addAll((List)message.obj);
					Log.i("info", "aaaaa"+activity.balances.size());
					if (activity.balances.size() > 0) {
						activity.adapter.setBalances(activity.balances);
						activity.adapter.notifyDataSetChanged();
					}
				}
			break;
		}
    }

    AccountDetailHandler(AccountDetailActivity accountDetailActivity) {
        super();
        activity = accountDetailActivity;
    }
}
