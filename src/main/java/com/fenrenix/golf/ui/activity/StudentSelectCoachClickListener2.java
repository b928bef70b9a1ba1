package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentSelectCoachClickListener2 implements View.OnClickListener {
     final StudentSelectCoachActivity activity;

     StudentSelectCoachClickListener2(StudentSelectCoachActivity studentselectcoachactivity) {
    	activity = studentselectcoachactivity;
	}

    @Override
	public void onClick(View view) {
    	
	}

}
