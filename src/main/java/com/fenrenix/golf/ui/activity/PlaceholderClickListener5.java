package com.fenrenix.golf.ui.activity;

import android.view.View;

class PlaceholderClickListener5 implements View.OnClickListener {

	ScoringHolder holder;

	PlaceholderClickListener5(ScoringHolder holder) {
		this.holder = holder;
	}

	/**
	 * A click changes no state.
	 */
	@Override
	public void onClick(View v) {
	}
}
