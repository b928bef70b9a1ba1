/*
 * Click listener for the coach selection screen whose handler does nothing; it keeps the activity
 * but never reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentSelectCoachEmptyClickListener implements View.OnClickListener {
     final StudentSelectCoachActivity activity;

     StudentSelectCoachEmptyClickListener(StudentSelectCoachActivity studentselectcoachactivity) {
    	activity = studentselectcoachactivity;
	}

    @Override
	public void onClick(View view) {
    	
	}

}
