/*
 * Switches the match list to type 2 and reloads it from page one. Paging, the page cache and the
 * list are reset before the load thread starts, so results are not appended to the old list, and
 * the waiting dialog is tied to that thread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.GetMatchListProtocol;

class CircuseeMatchAllClickListener implements View.OnClickListener {
    private final CircuseeMatchActivity activity;

    CircuseeMatchAllClickListener(final CircuseeMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.allMatchPage = 1;
        activity.canLoadMore = true;
        activity.matchType = 2;
        activity.cachedMatchPages.clear();
        activity.allMatches.clear();
        // isPublic is static, so this value holds for every later match request until something
        // changes it.
        GetMatchListProtocol.isPublic = 2;
        Thread thread = activity.new LoadMatchesThread();
        thread.start();
        activity.startThreadDialog(
                R.string.common_waiting_please, thread);
    }
}
