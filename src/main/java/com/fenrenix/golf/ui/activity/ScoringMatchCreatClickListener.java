/*
 * Opens ScoringMatchStatusActivity for a result with request code 1000. It sets the from extra to
 * "ScoringMatchCreatActivity", and the reply arrives in the creating activity's onActivityResult
 * under that code.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchCreatClickListener implements android.view.View.OnClickListener {

    final ScoringMatchCreatActivity activity;

    ScoringMatchCreatClickListener(ScoringMatchCreatActivity matchCreatActivity) {
        this.activity=matchCreatActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ScoringMatchStatusActivity.class);
        intent.putExtra("from", "ScoringMatchCreatActivity");
        this.activity.startActivityForResult(intent, 1000);
    }
}
