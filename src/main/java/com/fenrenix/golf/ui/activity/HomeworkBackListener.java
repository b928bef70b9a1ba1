/*
 * Click handler that finishes the StudentShowHomeworkActivity it holds whenever its view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 *  返回按钮监听器
 */
class HomeworkBackListener implements View.OnClickListener {
    final StudentShowHomeworkActivity activity;

    HomeworkBackListener(StudentShowHomeworkActivity studentshowhomeworkactivity)
    {
        activity = studentshowhomeworkactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
