package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachHomeworkDismissClickListener implements View.OnClickListener {

    final CoachHomeworkActivity activity;

    CoachHomeworkDismissClickListener(CoachHomeworkActivity coachHomeworkActivity) {
        this.activity = coachHomeworkActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.imageAdapter.setData(this.activity.imageList);
        this.activity.popupWindow.dismiss();
    }
}
