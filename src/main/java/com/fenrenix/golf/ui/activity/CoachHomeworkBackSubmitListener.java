/*
 * Submits homework on click. It reads the content field of the activity reached through the
 * LeftListener, and rejects empty text with a toast. Otherwise it collects the images and starts
 * SubmitThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

class CoachHomeworkBackSubmitListener implements View.OnClickListener {

    final LeftListener homeworkActivity;

    CoachHomeworkBackSubmitListener(LeftListener homeworkActivity) {
        this.homeworkActivity = homeworkActivity;
    }

    public void onClick(View arg0) {
        String content = homeworkActivity.activity.contentEdit.getText().toString();
        // Whitespace-only text passes this check; only an exact empty string is rejected.
        if (content.equals("") || content == null) {
            Toast.makeText(homeworkActivity.activity.getApplicationContext(), "请输入作业内容！", Toast.LENGTH_SHORT).show();
        } else {
            homeworkActivity.activity.collectImages(homeworkActivity.activity.list);
            Thread thread = homeworkActivity.activity.new SubmitThread(homeworkActivity.activity.reservationId, content,
                  homeworkActivity.activity.imagePaths.toString());
            homeworkActivity.activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
        }
    }
}
