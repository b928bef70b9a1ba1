/*
 * Switches the match list to type 4, resets paging and both match caches, then reloads from page 1
 * on LoadMatchesThread while a waiting dialog is shown.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.GetMatchListProtocol;

class CircuseeMatchStartClickListener implements View.OnClickListener {
    final CircuseeMatchActivity activity;

    CircuseeMatchStartClickListener(CircuseeMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.allMatchPage = 1;
        this.activity.canLoadMore = true;
        this.activity.matchType = 4;
        // Both lists are cleared first, so results for the new type are not appended to the
        // previous ones.
        this.activity.cachedMatchPages.clear();
        this.activity.allMatches.clear();
        // isPublic is static, so this value is shared by every user of GetMatchListProtocol, not
        // only this screen.
        GetMatchListProtocol.isPublic = 4;
        Thread thread = this.activity.new LoadMatchesThread();
        thread.start();
        this.activity.startThreadDialog(R.string.common_waiting_please, thread);
    }
}
