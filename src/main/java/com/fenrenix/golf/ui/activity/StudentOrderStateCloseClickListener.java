package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentOrderStateCloseClickListener implements View.OnClickListener {

    final StudentOrderStateActivity activity;

    StudentOrderStateCloseClickListener(StudentOrderStateActivity studentOrderStateActivity) {
        this.activity = studentOrderStateActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();

    }
}
