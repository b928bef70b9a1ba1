/*
 * On click opens StudentSelectCoachActivity for a result with request code 100, which the map
 * activity's onActivityResult must match to handle what comes back.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class StudentCoachSelectClickListener implements View.OnClickListener {

	final StudentSelectCoachMapActivity activity;

	StudentCoachSelectClickListener(
			StudentSelectCoachMapActivity studentSelectCoachMapActivity1) {
		activity = studentSelectCoachMapActivity1;
	}

	@Override
	public void onClick(View v) {
		
		// 跳转到选择教练列表页面
		Intent intent = new Intent(activity, StudentSelectCoachActivity.class);
		activity.startActivityForResult(intent, 100);
	}
}
