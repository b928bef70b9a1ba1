/*
 * Confirms the previewed picture: on click, the owner returns RESULT_OK with the picture's URI as
 * the intent data and then finishes, so the caller receives it in onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ConfirmPicResultClickListener implements View.OnClickListener {
    final ScoringConfirmPicActivity owner;

    ConfirmPicResultClickListener(ScoringConfirmPicActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        Intent picIntent = new Intent();
        picIntent.setData(owner.picUri);
        owner.setResult(owner.RESULT_OK, picIntent);
        owner.finish();
    }
}
