/*
 * Consumes clicks without acting on them; the DateConfirmClickListener it is built with is stored
 * but never read by onClick.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 点击不做处理
class HoleInOneWebEmptyClickListener implements OnClickListener {

	final HoleInOneWebActivity.DateConfirmClickListener host;

	HoleInOneWebEmptyClickListener(HoleInOneWebActivity.DateConfirmClickListener holder) {
		host = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
