/*
 * Click handler that highlights index 0 of the given layout, then calls onRecommendClick on its
 * sortListener when one is set.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

/**
 * 排序栏第 0 项：高亮并通知排序监听者
 */
class RecommendClickListener implements View.OnClickListener {

	final SelectTitleLinearLayout layout;

	RecommendClickListener(SelectTitleLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.setTextViewColor(0);
		if (layout.sortListener != null) {
			layout.sortListener.onRecommendClick();
		}
	}
}
