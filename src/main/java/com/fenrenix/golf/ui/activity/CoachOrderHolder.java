/*
 * On click, asks the student detail screen for a confirm dialog warning that a deleted student
 * cannot be restored, with delete and cancel listeners built from this holder.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachOrderHolder implements View.OnClickListener{

	final CoachStudentDetailActivity activity;

	CoachOrderHolder(CoachStudentDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.showCustomDialog(activity, "", "删除学员后不可恢复，确定删除吗？", "", "", new StudentDeleteConfirmListener(this), new StudentDeleteCancelListener(this));
	}
}
