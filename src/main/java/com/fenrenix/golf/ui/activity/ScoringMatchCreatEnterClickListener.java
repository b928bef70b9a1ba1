/*
 * Enter button of the match creation screen. The match creator goes straight to ScoringActivity
 * with the match id and name. Anyone else must enter the match password first.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchCreatEnterClickListener implements View.OnClickListener {
    final ScoringMatchCreatActivity activity;

    ScoringMatchCreatEnterClickListener(ScoringMatchCreatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // getIs_creator() equal to 1 marks the creator; any other value, such as 0, leads to the
        // password dialog.
        if (this.activity.match.getIs_creator() == 1) {
            Intent intent = new Intent(this.activity, ScoringActivity.class);
            intent.putExtra("ScoringMatchId", this.activity.match.getId());
            intent.putExtra("ScoringMatchName", this.activity.match.getName());
            // This drops activities above an existing ScoringActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            // Finishing here keeps this screen out of the back stack.
            this.activity.finish();
            return;
        }
        this.activity.showPasswordDialog();
        this.activity.passwordDialog.show();
        // Message 1 is posted 100 ms later, so the password input appears after the dialog is on
        // screen.
        this.activity.handler.sendEmptyMessageDelayed(1, 100);
    }
}
