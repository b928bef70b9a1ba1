/*
 * Click handler that prepares the more popup through showMorePopup, then shows it as a drop-down
 * under the clicked view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentOrderStateClickListener implements View.OnClickListener {
	final StudentOrderStateActivity activity;

	StudentOrderStateClickListener(StudentOrderStateActivity studentOrderStateActivity) {
		this.activity = studentOrderStateActivity;
	}

	public void onClick(View view) {
		this.activity.showMorePopup();
		// morePopup must be non-null once showMorePopup returns.
		this.activity.morePopup.showAsDropDown(view);
	}
}
