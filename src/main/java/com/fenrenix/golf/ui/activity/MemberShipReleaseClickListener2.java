/*
 * Click handler that first hides the soft keyboard for the clicked view and then shows the
 * activity's validity picker.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipReleaseClickListener2 implements View.OnClickListener {
	final MemberShipReleaseActivity activity;
	
	MemberShipReleaseClickListener2(MemberShipReleaseActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.hideKeyboard(v);
		activity.validityPicker.show();
	}
}
