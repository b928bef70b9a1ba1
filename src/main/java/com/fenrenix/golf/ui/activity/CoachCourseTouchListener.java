/*
 * Touch handler for one course row that records the row's position on the adapter's gesture
 * listener, then passes the event to the adapter's shared gesture detector.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CoachCourseTouchListener implements View.OnTouchListener {
	final CoachAddCourseManagementActivity.CourseAdapter owner;
	final int position;
	
	CoachCourseTouchListener(CoachAddCourseManagementActivity.CourseAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		// The position is set first so any gesture the detector reports belongs to this row, and
		// the detector's result decides whether the touch is consumed.
		owner.gestureListener.setPosition(position);
		return owner.gestureDetector.onTouchEvent(event);
	}
}
