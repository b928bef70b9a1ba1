/*
 * Shows the coach's student list once loading finishes. The waiting dialog closes for every
 * message, and code 1001 carries the list. An empty list hides the list view and the alphabet
 * index and shows the no-students image. A non-empty list is bound through a fresh
 * StudentListAdapter, and the search box, scroll listener and alphabet touch handling are then
 * switched on.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;

import java.util.List;

// 教练我的学生列表Handler
class CoachMyStudentHandler extends Handler {

	final CoachMyStudentActivity activity;

	CoachMyStudentHandler(CoachMyStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		switch (msg.what) {
		case 1001:
			// When the list is non-empty, searchResults and students end up referring to the same
			// list object.
			activity.searchResults = (List) msg.obj;

			if (activity.searchResults.size() == 0) {
				activity.studentListView.setVisibility(View.GONE);
				activity.alphabetLayout.setVisibility(View.INVISIBLE);//隐藏view
				activity.noStudentsImage.setVisibility(View.VISIBLE);
			} else {
				activity.studentListView.setVisibility(View.VISIBLE);
				activity.noStudentsImage.setVisibility(View.GONE);

				activity.students = (List) msg.obj;

				if (activity.students.size() > 0) {
					if (activity.alphabetLayout.getVisibility() != View.VISIBLE) {
						activity.alphabetLayout.setVisibility(View.VISIBLE);
					}

					activity.studentAdapter = new StudentListAdapter(activity, R.layout.item_coach_my_student_lv,
							activity.students);
					activity.studentListView.setAdapter(activity.studentAdapter);

					activity.searchEdit.setVisibility(View.VISIBLE);

					activity.setScrollListener();
					activity.setAlphabetTouch();
				}
			}
			break;
		default:
			break;
		}
	}
}
