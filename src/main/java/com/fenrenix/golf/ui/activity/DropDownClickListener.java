/*
 * Rebuilds the popup menu on every click, then shows it below the clicked view; initPopupMenu must
 * set popupWindow before it is shown.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final StudentSelectCoachMapActivity activity;

    DropDownClickListener(StudentSelectCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.initPopupMenu();
        activity.popupWindow.showAsDropDown(v);

    }
}
