/*
 * Keeps the reward amount typed into rewardInput to a valid decimal with at most two digits after
 * the point. Three corrections run in order on each change: trim extra decimals, turn a lone "."
 * into "0.", and refuse a leading zero not followed by a point. Each correction writes the text
 * back and places the cursor.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 现场给球童打赏最多输入两位小数
 */
class DecimalInputWatcher implements TextWatcher {

    final CaddyRewardScanActivity activity;

    DecimalInputWatcher(CaddyRewardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the point: for "12.345" the length is 6 and the point is at
            // 2, so 6-1-2 = 3 > 2 and the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                // 切割
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                // 回显
                activity.rewardInput.setText(s);
                activity.rewardInput.setSelection(s.length());
            }
        }

        // substring(0) is the whole trimmed text, so this applies only when the input is exactly
        // "."; it becomes "0." with the cursor after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.rewardInput.setText(s);
            activity.rewardInput.setSelection(2);
        }

        // For "05" the second character is "5", not ".", so the text falls back to "0" with the
        // cursor at 1; "0.5" passes unchanged.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.rewardInput.setText(s.subSequence(0, 1));
                activity.rewardInput.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
