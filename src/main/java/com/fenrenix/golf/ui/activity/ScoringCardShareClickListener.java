/*
 * Opens ShareQrCodeActivity for the activity's current scoring card, passing the type
 * "scoringcard", the card id and the whole card object as extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringCardShareClickListener implements android.view.View.OnClickListener {

    final ScoringCardOldActivity activity;

    ScoringCardShareClickListener(ScoringCardOldActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ShareQrCodeActivity.class);
        intent.putExtra("type", "scoringcard");
        intent.putExtra("_id", this.activity.scoringCardObject.get_id());
        // This putExtra overload only compiles if the card class is Serializable or Parcelable.
        intent.putExtra("scoringCardObject", this.activity.scoringCardObject);
        this.activity.startActivity(intent);
    }
}
