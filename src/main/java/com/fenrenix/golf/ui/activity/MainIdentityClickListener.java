/*
 * Chooses the identity action from memberCoachAuth when clicked. "1" shows a dialog offering to
 * register as a caddy or stay a coach. "0" loads caddy info on a background thread behind a
 * waiting dialog. Any other value asks the user to confirm cancelling the caddy identity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.R;

// 身份按钮
class MainIdentityClickListener implements OnClickListener {

	final MainActivity activity;

	MainIdentityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// equals is called on the field itself, so memberCoachAuth must be non-null here.
		if (activity.memberCoachAuth.equals("1")) {

			// 已注册教练
			OnClickListener revokeConfirmClickListener = new MainIdentityWaitingTaskClickListener(this);
			OnClickListener revokeCancelClickListener = new PlaceholderClickListener3(this);

			activity.showCustomDialog(activity, "确定身份", "教练和球童？只能选择一个身份哦！", "注册球童", "仍为教练",
					revokeConfirmClickListener, revokeCancelClickListener);

		} else if (activity.memberCoachAuth.equals("0")) {

			Thread caddyMainThread = activity.new CaddyInfoThread();
			activity.startThreadDialog(R.string.common_waiting_please, caddyMainThread);
			caddyMainThread.start();

		} else {

			OnClickListener revokeConfirmClickListener = new SettingsWaitClickListener(this);
			OnClickListener revokeCancelClickListener = new PlaceholderClickListener4(this);

			activity.showCustomDialog(activity, "注销", "确定注销球童身份？", "确定", "取消", revokeConfirmClickListener,
					revokeCancelClickListener);
		}
	}
}
