/*
 * Filters the student list as the coach searches. Typing and submitting follow one rule: an empty
 * key restores the full students list, and any other key is trimmed and passed to filterStudents.
 * Clearing always restores the full list. Each path stores the result in studentBackup, hands it
 * to the adapter and rebinds the adapter to the list view.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.SearchEditText;

// 教练我的学生搜索处理
class CoachMyStudentSearchListener implements SearchEditText.OnSearchListener {

	final CoachMyStudentActivity activity;

	CoachMyStudentSearchListener(CoachMyStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChange(String searchKey) {
		// Only an exactly empty key restores everything; a key of spaces is trimmed to empty and
		// still goes through filterStudents.
		if (searchKey.equals("")) {
			activity.studentBackup = activity.students;
		} else {
			// 搜索
			activity.studentBackup = activity.filterStudents(searchKey.trim());
		}

		// 更新视图
		activity.studentAdapter.updateStudents(activity.studentBackup);
		activity.studentListView.setAdapter(activity.studentAdapter);
	}

	@Override
	public void onClearClick() {

		// 显示全部学生
		activity.studentBackup = activity.students;
		
		// 更新视图
		activity.studentAdapter.updateStudents(activity.studentBackup);
		activity.studentListView.setAdapter(activity.studentAdapter);
	}

	@Override
	public void onSearchSubmit(String searchKey) {
		if (searchKey.equals("")) {
			activity.studentBackup = activity.students;
		} else {
			// 搜索
			activity.studentBackup = activity.filterStudents(searchKey.trim());
		}
		// 更新视图
		activity.studentAdapter.updateStudents(activity.studentBackup);
		activity.studentListView.setAdapter(activity.studentAdapter);
	}
}
