/*
 * Closes the student detail screen on click by finishing the activity passed to the constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
* <p>Title: CoachStudentDetailCloseListener</p>
* <p>Description: 学员详情关闭监听器</p>
* 
*/
class CoachStudentDetailCloseListener implements View.OnClickListener
{
	
	final CoachStudentDetailActivity activity;

	CoachStudentDetailCloseListener(CoachStudentDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
	
}
