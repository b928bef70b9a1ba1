/*
 * Copies the name, content and password inputs and the current status into the match. It then
 * submits the match with the image data on MatchSubmitThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ScoringMatchSubmitClickListener implements View.OnClickListener {
    final ScoringMatchCreatActivity activity;

    ScoringMatchSubmitClickListener(ScoringMatchCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.match.setName(this.activity.nameInput.getText().toString());
        this.activity.match.setContent(this.activity.contentInput.getText().toString());
        this.activity.match.setPassword(this.activity.passwordInput.getText().toString());
        this.activity.match.setStatus(this.activity.matchStatus);
        Thread thread = this.activity.new MatchSubmitThread(this.activity.match, this.activity.imageData);
        // The waiting dialog is set up with the thread before start() is called, so it is in place
        // before the submit work begins.
        this.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
