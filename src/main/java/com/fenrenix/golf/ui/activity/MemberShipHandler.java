/*
 * Main-thread handler that takes a loaded page of members for MemberShipActivity, appends it to
 * the activity's list, refreshes the adapter and switches pull-to-load-more on or off.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

class MemberShipHandler extends Handler {
	final MemberShipActivity activity;

	MemberShipHandler(final MemberShipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();
			// A null payload closes the load-more footer and disables further loading.
			if (msg.obj == null) {
				//没有数据,或者加载完成全部数据
				activity.listView.stopLoadMore();
				activity.listView.setPullLoadEnable(false);
				return;
			}

			// Pages are appended, not replaced, so each message makes the list longer.
			activity.members.addAll((List) msg.obj);
			if (activity.members.size() > 0) {
				activity.listView.setPullLoadEnable(true);
				activity.adapter.setItems(activity.members);
				activity.adapter.notifyDataSetChanged();
			}

			// With a non-empty search keyword, load-more is switched off again even after data
			// arrived, so search results come as a single page.
			if (!TextUtils.isEmpty(activity.keyword)) {
				activity.listView.stopLoadMore();
				activity.listView.setPullLoadEnable(false);
			}
		}
	}
}
