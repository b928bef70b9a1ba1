/*
 * Sends an attention request to the activity's friend on click. It uses the text from the EditText
 * given at construction. Input that is blank after trimming only shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrenix.golf.R;

class CircuseeSearchFriendListener implements View.OnClickListener {
    final CircuseeSearchFriendDetailActivity activity;
    final EditText searchText;

    CircuseeSearchFriendListener(CircuseeSearchFriendDetailActivity circuseeSearchFriendDetailActivity,
                                 EditText searchText) {
        this.activity = circuseeSearchFriendDetailActivity;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.searchText.getText().toString().trim())) {
            Toast.makeText(this.activity, "请输入回复内容", Toast.LENGTH_LONG).show();
        } else {
            // The friend's _id and the trimmed text are fixed when the thread is built, so later
            // edits to the field do not reach this request.
            Thread task = this.activity.new SendAttentionThread(activity.friend
                    ._id, this.searchText.getText().toString().trim());
            // The dialog is registered with the task before start() is called.
            this.activity.startThreadDialog(R.string.action_settings, task);
            task.start();
        }
    }
}
