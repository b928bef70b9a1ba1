/*
 * Click listener whose onClick is empty, so taps on its view do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachMapEmptyClickListener implements View.OnClickListener {
     final CoachMapActivity activity;

     CoachMapEmptyClickListener(CoachMapActivity coachmapactivity) {
    	activity = coachmapactivity;
    }

    @Override
	public void onClick(View view) {
	}
}
