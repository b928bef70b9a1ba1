/*
 * Marks sort item 1 with setTextViewColor(1), then calls onDistanceClick on the sort listener if
 * one is set.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

/**
 * 排序栏第 1 项：高亮并通知排序监听者
 */
class DistanceClickListener implements View.OnClickListener {

	final SelectTitleLinearLayout layout;

	DistanceClickListener(SelectTitleLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.setTextViewColor(1);
		if (layout.sortListener != null) {
			layout.sortListener.onDistanceClick();
		}
	}
}
