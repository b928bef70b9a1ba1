/*
 * Click listener that does nothing; it only keeps a reference to the date-confirm listener that
 * created it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebNoOpListener3 implements View.OnClickListener {
	final HoleInOneWebActivity.DateConfirmClickListener bridge;

	HoleInOneWebNoOpListener3(HoleInOneWebActivity.DateConfirmClickListener dateconfirmclicklistener) {
		bridge = dateconfirmclicklistener;
	}

	@Override
	public void onClick(View v) {
	}
}
