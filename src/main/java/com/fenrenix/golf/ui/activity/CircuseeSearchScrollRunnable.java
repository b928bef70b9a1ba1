/*
 * Scrolls a ScrollView to the bottom of its content, using the measured heights of both views.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.ScrollView;

class CircuseeSearchScrollRunnable implements Runnable {
    final CircuseeSearchFriendDetailActivity activity;
    final ScrollView scrollView;
    final View contentView;

    CircuseeSearchScrollRunnable(CircuseeSearchFriendDetailActivity activity, ScrollView scrollView, View contentView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        if (scrollView != null && contentView != null) {
            // Gives the offset that puts the end of the content at the bottom of the view. For
            // example, 1200 of content in an 800 view gives 400. If run before layout, both
            // heights are 0 and the view scrolls to 0.
            int px = contentView.getMeasuredHeight() - scrollView.getMeasuredHeight();
            // Content shorter than the view gives a negative offset: 500 in 800 gives -300, which
            // is clamped to 0.
            if (px < 0)
                px = 0;
            scrollView.scrollTo(0, px);
        }
    }
}
