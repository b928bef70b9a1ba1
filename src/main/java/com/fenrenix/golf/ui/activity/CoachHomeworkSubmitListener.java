package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

class CoachHomeworkSubmitListener implements View.OnClickListener {

    final CoachHomeworkActivity activity;

    CoachHomeworkSubmitListener(CoachHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = activity.contentEdit.getText().toString();
        if (!content.equals("") && content != null) {
            activity.parseImagePaths(activity.imageList);
            Thread localSubmitThread = activity.new HomeworkSubmitThread(activity.reservationId,
                    content, activity.imagePaths.toString());
            activity.startThreadDialog(R.string.common_waiting_please, localSubmitThread);
            localSubmitThread.start();

        } else {
            Toast.makeText(activity.getApplicationContext(), "请输入作业内容！", Toast.LENGTH_SHORT).show();
        }
    }

}
