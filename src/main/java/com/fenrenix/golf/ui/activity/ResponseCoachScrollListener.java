/*
 * Shares a skip flag with listAdapter: each scroll state change sets it. While the list moves, the
 * adapter is told to skip icon loads. Once it settles, the rows on screen get their icons from
 * ImageLoader, with CoachIconLoadCallback taking the result.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.user_defined.RoundedImageView;

// Scroll listener that pauses coach avatar loading while scrolling and loads visible coach icons after settling.
class ResponseCoachScrollListener implements AbsListView.OnScrollListener {
    final StudentSelectCoachMapActivity activity;

    ResponseCoachScrollListener(StudentSelectCoachMapActivity studentSelectCoachMapActivity) {
        this.activity = studentSelectCoachMapActivity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The values are AbsListView's scroll states: 0 idle, 1 touch scroll, 2 fling.
        switch(scrollState) {
            case 0:
                this.activity.listAdapter.setSkipIconLoad(false);
                int childCount = view.getChildCount();

                for(int index = 0; index < childCount; ++index) {
                    RoundedImageView icon = (RoundedImageView) view.getChildAt(index).findViewById(R.id.icon);
                    // Each row's icon view carries its CoachInfo as a tag, so the adapter must set
                    // the tag on every row.
                    CoachInfo coachInfo = (CoachInfo)icon.getTag();
                    // A null or empty icon URL is skipped and that row keeps whatever image it
                    // has.
                    if(coachInfo.getIcon() != null && !coachInfo.getIcon().equals("")) {
                        ImageLoader.load(coachInfo.getIcon(), coachInfo, icon, this.activity, new CoachIconLoadCallback(this));
                    }
                }

                // Returning here keeps the skip flag false after the idle pass.
                return;
            case 1:
                break;
            case 2:
                break;
            default:
                // Unknown states return without touching the flag.
                return;
        }

        this.activity.listAdapter.setSkipIconLoad(true);
    }
}
