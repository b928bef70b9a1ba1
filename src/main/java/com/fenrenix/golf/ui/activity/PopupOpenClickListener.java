/*
 * On each click, calls the activity's initPopupWindow, then shows its popup window as a drop-down
 * anchored below the clicked view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PopupOpenClickListener implements View.OnClickListener {
    final CircuseeActivity activity;

    PopupOpenClickListener(CircuseeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.initPopupWindow();
        this.activity.popupWindow.showAsDropDown(v);
    }
}
