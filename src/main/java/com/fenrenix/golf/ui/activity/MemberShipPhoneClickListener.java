/*
 * On tap, dials the membership's phone number through the activity's callPhone.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipPhoneClickListener implements View.OnClickListener {

	final MemberShipInfoActivity activity;
	
	MemberShipPhoneClickListener(MemberShipInfoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.callPhone(activity.member.phone);
	}

}
