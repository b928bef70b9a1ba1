package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachMapClickListener2 implements View.OnClickListener {
     final CoachMapActivity activity;

     CoachMapClickListener2(CoachMapActivity coachmapactivity) {
    	activity = coachmapactivity;
    }

    @Override
	public void onClick(View view) {
	}
}
