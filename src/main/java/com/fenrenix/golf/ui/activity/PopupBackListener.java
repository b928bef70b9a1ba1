/*
 * Back button of the image popup. It rebinds the main adapter to the current list, so images
 * removed in the popup also disappear there, and then closes the popup.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PopupBackListener implements View.OnClickListener {

    final CoachHomeworkActivity activity;

    PopupBackListener(CoachHomeworkActivity coachHomeworkActivity) {
        this.activity = coachHomeworkActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.adapter.setItems(this.activity.list);
        this.activity.popupWindow.dismiss();
    }
}
