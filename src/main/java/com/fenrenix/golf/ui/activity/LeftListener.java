/*
 * Back control of the coach homework screen, which guards leaving only when a homework is loaded
 * and either its text differs from the stored operation content or edited is set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// Click listener that asks whether to save changed homework before leaving, or finishes the screen directly.
class LeftListener implements View.OnClickListener {
    final CoachHomeworkActivity activity;

    LeftListener(CoachHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null homework skips the check entirely, so the screen finishes even if text was typed.
        if (this.activity.homework != null && (!this.activity.contentEdit.getText().toString().equals(this.activity.homework.getOperation_content()) || this.activity.edited)) {
            HolderFinishClickListener finishListener = new HolderFinishClickListener(this);
            CoachHomeworkBackSubmitListener submitListener = new CoachHomeworkBackSubmitListener(this);

            BaseActivity baseActivity = this.activity;
            // The dialog's first button gets finishListener and the second submitListener; both
            // hold this listener to reach the activity.
            baseActivity.showCustomDialog(baseActivity, "", "是否保存本次编辑？", "", "", finishListener, submitListener);
        }
        else {
            this.activity.finish();
        }
    }

}
