/*
 * Back button of ScoringCustomActivity. Arriving from ScoringMain, it saves and returns there at
 * once. From anywhere else it asks first, and the dialog's confirm listener runs the same saves
 * before going to MainActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringCustomLeftClickListener implements View.OnClickListener {

    final ScoringCustomActivity activity;

    ScoringCustomLeftClickListener(ScoringCustomActivity scoringCustomActivity) {
        this.activity = scoringCustomActivity;
    }

    @Override
    public void onClick(View v) {
        // The constant comes first, so a null fromPage leads to the dialog branch.
        if ("ScoringMain".equals(this.activity.fromPage)) {
            // These three calls run before navigation so the record and scroll offset are kept.
            this.activity.restoreSavedPicUrls();
            this.activity.saveScoringRecord();
            this.activity.saveScrollOffset();
            Intent intent = new Intent(this.activity, ScoringMainActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.showCustomDialog(this.activity, "", "返回主界面？", "", "", new ScoringCustomLeftReturnToMainClickListener(this), new ScoringCustomLeftNoOpClickListener(this));
        }

    }
}
