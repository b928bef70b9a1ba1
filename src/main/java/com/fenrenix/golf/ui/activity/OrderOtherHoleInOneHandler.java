/*
 * Handler that shows the loaded hole-in-one applicants in OrderOtherHoleInOneActivity. If an order
 * id is waiting under "ORDER_ID_INDEX" in the default preferences, it also scrolls the list to
 * that order one time.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.HoleInOneApplicant;
import com.fenrenix.golf.util.StringUtils;

class OrderOtherHoleInOneHandler extends Handler {
	final OrderOtherHoleInOneActivity activity;

	OrderOtherHoleInOneHandler(final OrderOtherHoleInOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();

			// A null payload keeps the current applicants, but the adapter is still rebuilt and
			// set.
			if (msg.obj != null) {
				activity.applicants.clear();
				activity.applicants.addAll((java.util.List<HoleInOneApplicant>) msg.obj);
			}
			activity.adapter = activity.new HoleInOneAdapter(activity.applicants);
			activity.listView.setAdapter(activity.adapter);

			//设置定位
			String orderId = GolfHousekeeper.defaultPrefs.getString("ORDER_ID_INDEX", null);
			if (!StringUtils.isBlank(orderId)) {//定位到当前订单的选项
				// The stored id is cleared before searching, so the jump happens only on the first
				// load after the id was saved.
				SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
				editor.putString("ORDER_ID_INDEX", null);
				editor.commit();
				int index = 0;
				// index counts the entries before the first matching billId; with bill ids A, B, C
				// and a stored B, the loop stops at 1.
				for (HoleInOneApplicant have : activity.applicants) {
					if (orderId.equals(have.billId))
						break;
					else
						index++;
				}
				// With no match, index ends equal to the list size and falls back to 0, the top of
				// the list.
				if (index >= activity.applicants.size())
					index = 0;
				activity.listView.setSelection(index);
			}
		}

	}
}
