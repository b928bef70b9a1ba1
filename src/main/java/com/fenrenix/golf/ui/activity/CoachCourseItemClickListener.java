/*
 * Opens the detail of the tapped course in the coach's course list, fetching the detail first when
 * none is loaded.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;

/**
 * 教练课程列表项事件 显示课程详情
 */
class CoachCourseItemClickListener implements AdapterView.OnItemClickListener {
	final CoachDetailActivity activity;

	CoachCourseItemClickListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		// Stored on the activity before either branch; the position indexes coach.getList()
		// directly.
		activity.course = activity.coach.getList().get(position);

		// An empty detail list starts CoachDetailThread behind a waiting dialog. Otherwise the
		// course goes straight to CoachCourseDetailActivity as the CoachCourse extra.
		if (activity.coach.getList().get(position).getCoursedetailslist().size() == 0) {
			// 查询课程详情
			Thread thread = activity.new CoachDetailThread(activity.course.get_id());

			activity.startThreadDialog(R.string.common_waiting_please, thread);

			thread.start();
		} else {
			Intent intent = new Intent(activity.getApplicationContext(), CoachCourseDetailActivity.class);

			intent.putExtra("CoachCourse", activity.course);

			activity.startActivity(intent);
		}
	}

}
