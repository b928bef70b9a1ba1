package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final StudentSubscribeCoachActivity activity;

    BackClickListener2(StudentSubscribeCoachActivity studentSubscribeCoachActivity) {
        this.activity = studentSubscribeCoachActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
