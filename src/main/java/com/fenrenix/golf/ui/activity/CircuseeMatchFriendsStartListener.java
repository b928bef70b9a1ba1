/*
 * Restarts the match list from page 1 with matchType 1. Paging state and cached results are reset,
 * the shared GetMatchListProtocol.isPublic flag is set to 1, and a LoadMatchesThread runs behind a
 * waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.GetMatchListProtocol;

class CircuseeMatchFriendsStartListener implements View.OnClickListener {

    final CircuseeMatchActivity activity;

    CircuseeMatchFriendsStartListener(CircuseeMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allMatchPage = 1;
        activity.canLoadMore = true;
        activity.matchType = 1;
        activity.cachedMatchPages.clear();
        activity.allMatches.clear();
        // isPublic is static, so this value carries over to later requests built from that
        // protocol class.
        GetMatchListProtocol.isPublic = 1;
        Thread thread = activity.new LoadMatchesThread();
        thread.start();
        activity.startThreadDialog(R.string.common_waiting_please, thread);
    }
}
