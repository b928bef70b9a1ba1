/*
 * Keeps the ScoringSimpleGridListener it is built with in holder. Setting it on a view makes that
 * view clickable.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSimpleGridPlaceholderClickListener implements View.OnClickListener {

	ScoringSimpleGridListener holder;

	ScoringSimpleGridPlaceholderClickListener(ScoringSimpleGridListener holder) {
		this.holder = holder;
	}

	/**
	 * A click changes no state.
	 */
	@Override
	public void onClick(View v) {
	}
}
