/*
 * Starts a fresh load of type-3 matches. It resets paging to page 1, allows loading more, and
 * empties the cached pages and the match list, so old results are not mixed in. It then sets
 * GetMatchListProtocol's static isPublic to 3 and runs LoadMatchesThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.GetMatchListProtocol;

class CircuseeMatchStartListener implements View.OnClickListener {
    final CircuseeMatchActivity activity;

    CircuseeMatchStartListener(CircuseeMatchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.allMatchPage = 1;
        activity.canLoadMore = true;
        activity.matchType = 3;
        activity.cachedMatchPages.clear();
        activity.allMatches.clear();
        // A static field, so the value stays in force for every later request that reads it until
        // something else changes it.
        GetMatchListProtocol.isPublic = 3;
        Thread thread = activity.new LoadMatchesThread();
        thread.start();
        activity.startThreadDialog(R.string.common_waiting_please, thread);
    }

}
