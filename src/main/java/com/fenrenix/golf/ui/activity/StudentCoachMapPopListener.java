/*
 * Popup click handler that dismisses the map activity's popup window, then opens
 * CoachMyOrderActivity with the "from" extra set to "StudentSelectCoachPop".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class StudentCoachMapPopListener implements View.OnClickListener {

	final StudentSelectCoachMapActivity activity;
	
	StudentCoachMapPopListener(StudentSelectCoachMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent(activity, CoachMyOrderActivity.class);
		intent.putExtra("from", "StudentSelectCoachPop");
		activity.startActivity(intent);
	}

}
