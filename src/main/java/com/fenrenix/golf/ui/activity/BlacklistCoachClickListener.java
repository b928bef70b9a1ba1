/*
 * Builds both dialog callbacks around this listener, so each can reach
 * StudentEvaluateCoachActivity through it, and then shows the activity's custom dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// Click listener that shows a dialog with a confirm and a cancel listener.
class BlacklistCoachClickListener implements View.OnClickListener {
    final StudentEvaluateCoachActivity activity;

    BlacklistCoachClickListener(StudentEvaluateCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProgressActionClickListener progressClickListener = new ProgressActionClickListener(this);
        EvaluateCancelClickListener cancelClickListener = new EvaluateCancelClickListener(this);

        // The activity is used through a BaseActivity reference to call showCustomDialog; the
        // title, message and both button labels are empty strings.
        BaseActivity baseActivity = this.activity;
        baseActivity.showCustomDialog(baseActivity, "", "", "", "", progressClickListener, cancelClickListener);
    }

}
