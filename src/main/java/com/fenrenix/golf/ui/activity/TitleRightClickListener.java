/*
 * Click listener bound to one PersonModifyUserInfoActivity; a click on the view it is attached to
 * closes that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {
    final PersonModifyUserInfoActivity activity;

    TitleRightClickListener(PersonModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes the activity without submitting anything first.
        activity.finish();
    }
}
