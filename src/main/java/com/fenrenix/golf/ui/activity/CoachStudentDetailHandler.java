/*
 * Handler of the coach's student detail screen; it turns posted results into UI steps by msg.what.
 * 1003 passes the completed courses to the bind-class screen, 1004 shows the unfinished courses,
 * 1005 drops the just-finished course from that list, 1002 reports a missing student and 1001
 * closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.adapter.CoachCourseAdapter;

import java.util.ArrayList;

class CoachStudentDetailHandler extends Handler
{

	final CoachStudentDetailActivity activity;
	
	CoachStudentDetailHandler(final CoachStudentDetailActivity activity)
	{
		this.activity = activity;
	}
	
	//消息处理
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch(msg.what)
		{
			//课程列表加载完成
			case 1003:
				activity.dismissAsyncDialog();
				// Kept on the activity as well as passed to the bind screen, whose result returns
				// under request code 1006.
				activity.completeCourses = (ArrayList)msg.obj;
				//跳转到绑定课程界面
				Intent intent = new Intent(activity, CoachStudentBindClassActivity.class);
				intent.putExtra("courseArrayList", activity.completeCourses);
				intent.putExtra("studentId", activity.student.getStudentId());
				activity.startActivityForResult(intent, 1006);
				break;
			//加载未结课课程列表完成
			case 1004:
				activity.dismissAsyncDialog();
				activity.surplusCourses = (ArrayList)msg.obj;
				//若列表适配器为空,则初始化,否则更新
				if(activity.courseAdapter == null)
				{
					activity.courseAdapter = new CoachCourseAdapter(activity, activity.surplusCourses, 1004);
					activity.classListView.setAdapter(activity.courseAdapter);
				}
				else
					activity.courseAdapter.setCourses(activity.surplusCourses);
				
				// The pick listener is set again on every 1004 load.
				activity.courseAdapter.setListener(new CoachCoursePickListener(this));
				break;
			//结课完成
			case 1005:
				activity.dismissAsyncDialog();
				//移除列表中已结的课程
				activity.surplusCourses.remove(activity.selectedCourse);
				//更新列表
				activity.courseAdapter.setCourses(activity.surplusCourses);
				break;
			//学员不存在
			case 1002:
				// Unlike the other cases, this one leaves the waiting dialog as it is.
				Toast.makeText(activity, "该学员不存在", Toast.LENGTH_SHORT).show();
				break;
			//完成后关闭界面
			case 1001:
				activity.dismissAsyncDialog();
				activity.finish();
				break;
		}		
	}

}
