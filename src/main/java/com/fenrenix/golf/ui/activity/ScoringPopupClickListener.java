/*
 * Shows the tee colour popup at the bottom right of the clicked view, after resetting groupSize
 * and building the popup.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

// 记分-弹出选择框
class ScoringPopupClickListener implements OnClickListener {

	final ScoringActivity activity;

	ScoringPopupClickListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// groupSize is set before the popup is built, so showTeeColorPopup always sees a value of
		// 1 on each opening.
		activity.groupSize = 1;
		activity.showTeeColorPopup(); // 初始化弹窗
		activity.teeColorPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0); // 将PopupWindow显示在activity界面的具体位置
	}
}
