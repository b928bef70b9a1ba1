package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * A title bar menu button's listener: a click runs onMenuClick.
 */
interface OnMenuClickListener extends View.OnClickListener {
	void onMenuClick();

	@Override
	default void onClick(View v) {
		onMenuClick();
	}
}
