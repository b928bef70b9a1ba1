/*
 * Places a phone call to the caddy shown on the detail screen, closing the order dialog first if
 * it is open.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;

// 球童详情页--电话联系
class CaddyDetailCallClickListener implements OnClickListener {

	final CaddyDetailActivity activity;

	CaddyDetailCallClickListener(CaddyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.orderDialog.isShowing()) {
			activity.orderDialog.dismiss();
		}

		if (ImageOptions.isCallSupported(activity)) {
			// The flag is raised only when a call is actually launched; on a device that cannot
			// call, it keeps its previous value and a toast is shown instead.
			activity.needOrderDialog = true;
			Intent intent = IntentUtils.getCallIntent(activity.phone);
			activity.startActivity(intent); // 进行拨打电话
		} else {
			Toast.makeText(activity, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT).show();
		}
	}
}
