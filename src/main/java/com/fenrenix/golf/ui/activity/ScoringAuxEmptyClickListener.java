/*
 * Consumes clicks without acting on them; the ScoringMatchCreatHandler passed in is only stored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 点击不做处理
class ScoringAuxEmptyClickListener implements OnClickListener {

	final ScoringMatchCreatHandler host;

	ScoringAuxEmptyClickListener(ScoringMatchCreatHandler holder) {
		host = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
