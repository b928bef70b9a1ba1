/*
 * On click, opens ScoringMatchCreatActivity from the held ScoringMatchActivity, passing no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchCreateClickListener implements View.OnClickListener {
    final ScoringMatchActivity activity;

    ScoringMatchCreateClickListener(ScoringMatchActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            Intent intent = new Intent(activity, ScoringMatchCreatActivity.class);
            activity.startActivity(intent);
        }
}
