/*
 * On click, has the student detail activity build its call dialog and then shows it, and this
 * order matters because show() uses the callDialog that showCallDialog sets.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentDetailClickListener implements View.OnClickListener{

	final CoachStudentDetailActivity activity;

	StudentDetailClickListener(CoachStudentDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.showCallDialog();
		activity.callDialog.show();
	}
	
	
	
}
