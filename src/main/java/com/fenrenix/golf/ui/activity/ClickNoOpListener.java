package com.fenrenix.golf.ui.activity;

import android.view.View;

class ClickNoOpListener implements View.OnClickListener {
     final HoleInOneDeleteHandler activity;

     ClickNoOpListener(HoleInOneDeleteHandler holeinonedeletehandler) {
		activity = holeinonedeletehandler;
	}

    @Override
	public void onClick(View view) {
	}
}
