/*
 * Checks the creation form, and when it passes, builds a ScoringMatch from the inputs and starts
 * CreateMatchThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.util.StringUtils;

class ScoringMatchCreatSubmitClickListener implements View.OnClickListener {

    final ScoringMatchCreatActivity activity;

    ScoringMatchCreatSubmitClickListener(ScoringMatchCreatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        // The name is checked first, so when both the name and the password are wrong, only the
        // name toast appears.
        if (StringUtils.isBlank(activity.nameInput.getText().toString())) {
            Toast.makeText(activity.getApplicationContext(), "赛事名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (activity.passwordInput.getText().toString() == null || activity.passwordInput.getText().toString().length() != 4) {
            Toast.makeText(activity.getApplicationContext(), "请输入有效的四位数字密码", Toast.LENGTH_SHORT).show();
        } else {

            // A new ScoringMatch replaces the activity's current one each time the form passes; it
            // carries the activity's matchStatus and image data.
            activity.match = new ScoringMatch();
            activity.match.setName(activity.nameInput.getText().toString());
            activity.match.setContent(activity.contentInput.getText().toString());
            activity.match.setPassword(activity.passwordInput.getText().toString());
            activity.match.setStatus(activity.matchStatus);
            Thread thread = activity.new CreateMatchThread(activity.match, activity.imageData);
            // The dialog is tied to the thread before start is called.
            activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
        }
    }
}
