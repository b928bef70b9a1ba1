package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Clicks are consumed with no effect.
 */
class EmptyClickListener8 implements View.OnClickListener {
	final DeletePlayerLongClickListener dialog;

	EmptyClickListener8(DeletePlayerLongClickListener dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
	}
}
