/*
 * Button handler on CoachChooseStudentActivity: showPopupWindow runs first, then popupWindow is
 * shown anchored below the clicked view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MineButtonClickListener implements View.OnClickListener {
    final CoachChooseStudentActivity activity;

    MineButtonClickListener(CoachChooseStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopupWindow();
        activity.popupWindow.showAsDropDown(v);
    }
}
