/*
 * Forwards a click on the user info screen to PersonModifyUserInfoActivity.loadCaddyInfo, which
 * does all the work.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyInfoClickListener implements View.OnClickListener {
    final PersonModifyUserInfoActivity owner;

    CaddyInfoClickListener(PersonModifyUserInfoActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View arg0) {
        owner.loadCaddyInfo();
    }
}
