/*
 * Submits a homework entry: non-empty content triggers image collection, then a SubmitThread is
 * built from the reservation id, the content and the image paths' string form, shown under a
 * waiting dialog and started.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

class SubmitListener implements View.OnClickListener {

    final CoachHomeworkActivity activity;

    SubmitListener(CoachHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = activity.contentEdit.getText().toString();
        // Empty text shows a toast and starts no thread.
        if (!content.equals("") && content != null) {
            activity.collectImages(activity.list);
            Thread localSubmitThread = activity.new SubmitThread(activity.reservationId,
                    content, activity.imagePaths.toString());
            activity.startThreadDialog(R.string.common_waiting_please, localSubmitThread);
            localSubmitThread.start();

        } else {
            Toast.makeText(activity.getApplicationContext(), "请输入作业内容！", Toast.LENGTH_SHORT).show();
        }
    }

}
