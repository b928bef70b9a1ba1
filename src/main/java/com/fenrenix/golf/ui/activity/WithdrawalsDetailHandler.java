/*
 * Shows the withdrawals list once it has loaded. On code 1000 it dismisses the wait dialog, stores
 * the received list, builds a new WithdrawalsAdapter for it and attaches it. It then stops the
 * refresh and turns off both pull refresh and pull load, and other codes only reach the base
 * Handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.adapter.WithdrawalsAdapter;

import java.util.List;

class WithdrawalsDetailHandler extends Handler {
		final WithdrawalsDetailActivity activity;

		WithdrawalsDetailHandler(WithdrawalsDetailActivity activity) {
			this.activity = activity;
		}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1000) {
                activity.dismissAsyncDialog();
                // The raw List cast is unchecked, so the element type is not verified here.
                activity.withdrawalsList = (List) msg.obj;
                // Each 1000 message builds a new adapter instead of updating the existing one.
                activity.adapter = new WithdrawalsAdapter(activity, activity.withdrawalsList);
                activity.listView.setAdapter(activity.adapter);
                // Both pull gestures are turned off after this single load, so the list does not
                // refresh or page further from here.
                activity.listView.setPullRefreshEnable(false);
                activity.listView.stopRefresh();
                activity.listView.setPullLoadEnable(false);
            }
        }
    }
