/*
 * Rewrites the reward amount field while the user types. It limits the amount to two decimals,
 * puts a zero before a bare dot, and keeps a leading zero from standing before another digit.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RewardAmountWatcher implements TextWatcher {
	final CaddyRewardActivity activity;

	RewardAmountWatcher(CaddyRewardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 删除“.”后面超过2位后的数据
		if (s.toString().contains(".")) {
			// Counts the digits after the dot. For "12.345", 6 - 1 - 2 = 3 > 2, so the text
			// becomes "12.34" with the cursor at the end.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				activity.rewardInput.setText(s);
				activity.rewardInput.setSelection(s.length());
			}
		}
		//避免输入.0的时候,.前面自动补0
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			activity.rewardInput.setText(s);
			activity.rewardInput.setSelection(2);
		}
		// 如果第一个字符是0，而第二个字符不是.,则删除第一个字符
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			// For "05" the field is reset to its first character, "0", with the cursor at 1.
			if (!s.toString().substring(1, 2).equals(".")) {
				activity.rewardInput.setText(s.subSequence(0, 1));
				activity.rewardInput.setSelection(1);
			}
		}
	}

}
