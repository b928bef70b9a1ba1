package com.fenrenix.golf.ui.activity;

import android.view.View;

class PlaceholderClickListener5 implements View.OnClickListener {

	ScoringSimpleGridListener holder;

	PlaceholderClickListener5(ScoringSimpleGridListener holder) {
		this.holder = holder;
	}

	/**
	 * A click changes no state.
	 */
	@Override
	public void onClick(View v) {
	}
}
