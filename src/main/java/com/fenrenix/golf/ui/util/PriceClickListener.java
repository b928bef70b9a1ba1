/*
 * Marks sort item 2 with setTextViewColor(2), then calls onPriceClick on the sort listener if one
 * is set.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

/**
 * 排序栏第 2 项：高亮并通知排序监听者
 */
class PriceClickListener implements View.OnClickListener {

	final SelectTitleLinearLayout layout;

	PriceClickListener(SelectTitleLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.setTextViewColor(2);
		if (layout.sortListener != null) {
			layout.sortListener.onPriceClick();
		}
	}
}
