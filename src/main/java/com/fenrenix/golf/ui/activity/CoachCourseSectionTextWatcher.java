/*
 * Text watcher for one course row's section field that writes each edit back into the adapter's
 * CourseDetaile item. It reads the holder's position at every change, so it updates whichever row
 * the holder currently shows.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrenix.golf.entity.CourseDetaile;

class CoachCourseSectionTextWatcher implements TextWatcher {
	final CoachAddCourseManagementActivity.CourseAdapter.ItemHolder holder;
	final CoachAddCourseManagementActivity.CourseAdapter adapter;

	CoachCourseSectionTextWatcher(CoachAddCourseManagementActivity.CourseAdapter.ItemHolder itemholder,
			CoachAddCourseManagementActivity.CourseAdapter courseadapter) {
		holder = itemholder;
		adapter = courseadapter;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Mutates the item in place; the set back into the same index keeps the list entry
		// explicit.
		CourseDetaile detaile = (CourseDetaile) adapter.items.get(holder.position);
		detaile.setCourse_section(s.toString());
		adapter.items.set(holder.position, detaile);

	}

	/**
	 * Only the final text matters, so the before and during callbacks stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
