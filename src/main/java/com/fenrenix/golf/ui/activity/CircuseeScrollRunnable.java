/*
 * Scrolls a ScrollView to its bottom from the content's measured height minus its own, so it must
 * run after layout, as measured heights are zero before measuring.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.ScrollView;

/**
 * 用于实现scrollview滚动到底部的Runnable
 */
class CircuseeScrollRunnable implements Runnable {

	ScrollView scrollView;
	View contentView;
	CircuseeFriendDetailActivity activity;
	
	CircuseeScrollRunnable(CircuseeFriendDetailActivity activity,ScrollView scrollView, View contentView) {
		this.activity=activity;
		this.scrollView = scrollView;
		this.contentView = contentView;
	}
	
	@Override
	public void run() {
		int offset;
		if (scrollView != null && contentView != null) {
			// E.g. content 1500 px inside an 800 px view gives offset 700; shorter content yields
			// a negative value, clamped to 0.
			offset = contentView.getMeasuredHeight() - scrollView.getMeasuredHeight();
			if (offset < 0) { // 若scrollview的measureheight与content的measureheight相等
								// 则也不会滚动
				offset = 0;
			}
			scrollView.scrollTo(0, offset);
		}
	}
}
