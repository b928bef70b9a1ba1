/*
 * Checks the reward form and starts a payment thread for the tip. If the content box is blank, the
 * remark falls back to a fixed text. The amount must not be blank or zero, and for pay type 4 it
 * must not exceed the member's balance. Each failed check shows a short toast and stops. Pay type
 * 4 runs a WechatPayThread behind a waiting dialog. Any other type runs a RewardPayThread with no
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;

class CaddyRewardSubmitListener implements View.OnClickListener {
	final CaddyRewardActivity activity;

	CaddyRewardSubmitListener(CaddyRewardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String remark = TextUtils.isEmpty(activity.contentInput.getText()
				.toString().trim()) ? "非常不错！" : activity.contentInput
				.getText().toString().trim();
		if (StringUtils.isBlank(activity.rewardInput.getText().toString())) {
			Toast.makeText(activity.getApplicationContext(), "请输入打赏金额",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Input such as "0" or "0.00" parses to zero and is rejected here.
		if (Double.parseDouble(activity.rewardInput.getText().toString()) == 0) {
			Toast.makeText(activity.getApplicationContext(), "请输入有效的打赏金额",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.payType == 4
				&& (Double
						.parseDouble(activity.rewardInput.getText().toString()) > Double
						.parseDouble(activity.memberInfo.balance))) {
			Toast.makeText(activity.getApplicationContext(), "账户余额不足",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Thread thread;
		if (activity.payType == 4) {
			thread = activity.new WechatPayThread(activity.caddyUserId,
					activity.payType, Double.parseDouble(activity.rewardInput
							.getText().toString()), 1, remark);
			activity.startThreadDialog(R.string.common_waiting_please, thread);
		} else {
			thread = activity.new RewardPayThread(activity.caddyUserId,
					activity.payType, Double.parseDouble(activity.rewardInput
							.getText().toString()), 1, remark);
		}
		thread.start();
		// The parsed amount is saved only after the thread has started.
		activity.rewardAmount = Double.parseDouble(activity.rewardInput
				.getText().toString());
	}

}
