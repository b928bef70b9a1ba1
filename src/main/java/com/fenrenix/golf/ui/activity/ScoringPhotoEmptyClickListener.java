/*
 * Consumes clicks without acting on them; the delete listener it is built with is stored but never
 * read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 点击不做处理
class ScoringPhotoEmptyClickListener implements OnClickListener {

	final ScoringPhotoDetailDeleteClickListener host;

	ScoringPhotoEmptyClickListener(ScoringPhotoDetailDeleteClickListener holder) {
		host = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
