/*
 * Share button handler for the scoring summary: in list mode it opens the QR-code share screen for
 * the scoring card, and otherwise it shares the player group on a background thread.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.R;

class ScoringSummaryShareClickListener implements View.OnClickListener {
    final ScoringSummaryActivity activity;

    ScoringSummaryShareClickListener(ScoringSummaryActivity ctx) {
        activity = ctx;
    }

    public void onClick(View v) {
        if (activity.isListMode) {
            Intent intent = new Intent();
            intent.setClass(activity, ShareQrCodeActivity.class);
            intent.putExtra("type", "scoringcard");
            intent.putExtra("_id", activity.scoringCard.get_id());
            intent.putExtra("scoringCardObject", activity.scoringCard);
            activity.startActivity(intent);
        } else {
            // The thread is given the "share" action and is registered with the waiting dialog
            // before it starts.
            Thread thread = activity.new ShareThread(activity.playerGroup, "share");
            activity.startThreadDialog(R.string.member_ship_release_update, thread);
            thread.start();
        }
    }
}
