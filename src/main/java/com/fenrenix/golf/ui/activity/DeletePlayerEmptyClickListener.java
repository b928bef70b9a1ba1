/*
 * Click listener holding a DeletePlayerLongClickListener; its onClick is empty, so a click on its
 * view changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DeletePlayerEmptyClickListener implements View.OnClickListener {
	final DeletePlayerLongClickListener dialog;

	DeletePlayerEmptyClickListener(DeletePlayerLongClickListener dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
	}
}
