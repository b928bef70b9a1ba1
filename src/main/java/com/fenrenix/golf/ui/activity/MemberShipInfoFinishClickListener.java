/*
 * Click listener that finishes the membership info screen, so it is removed from the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipInfoFinishClickListener implements View.OnClickListener {
     final MemberShipInfoActivity activity;

     MemberShipInfoFinishClickListener(MemberShipInfoActivity membershipinfoactivity) {
    	activity = membershipinfoactivity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
