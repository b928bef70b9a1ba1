/*
 * Click listener, built from an ApplicantMenuItemClickListener, whose onClick does nothing, so
 * clicks on its view are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ClickNoOpListener implements View.OnClickListener {
     final ApplicantMenuItemClickListener activity;

     ClickNoOpListener(ApplicantMenuItemClickListener holeinonedeletehandler) {
		activity = holeinonedeletehandler;
	}

    @Override
	public void onClick(View view) {
	}
}
