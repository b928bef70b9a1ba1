/*
 * Keeps a floating letter header over the contact list in step with scrolling. It shows the letter
 * of the first visible row's section, highlights that letter in the index, and slides the header
 * up as the next section's first row reaches the top. The last first-visible position is kept in
 * the activity, so the letter is rewritten only when that position changes.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 联系人列表滚动事件
 *
 */
class CircuseeScrollListener implements AbsListView.OnScrollListener {

    final CircuseeGroupChatStartActivity activity;

    CircuseeScrollListener(CircuseeGroupChatStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        int section = activity.adapter.getSectionForPosition(firstVisibleItem);

        // Determine first visible status relative to section potentially above
        int nextSecPosition = activity.adapter.getPositionForSection(section + 1);
        activity.highlightLetter(section);

        // Direct header to change when user scrolls
        if (firstVisibleItem != activity.selectedPosition) {
            // 更新字母显示
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
            params.topMargin = 0;
            activity.titleLayout.setLayoutParams(params);
            // The section number indexes activity.alphabet directly.
            activity.titleView.setText(String.valueOf(activity.alphabet.charAt(section)));
        }

        // Hide or show floating header view depending on firstVisibleItem
        if (nextSecPosition == firstVisibleItem + 1) {
            View child = view.getChildAt(0);
            if (child != null) {
                int direc = child.getBottom();
                int headerHeight = activity.titleLayout.getHeight();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                // Scroll floating header off screen as section scrolls out
                if (direc < headerHeight) {
                    params.topMargin = (int) direc - headerHeight;
                    activity.titleLayout.setLayoutParams(params);

                } else if (params.topMargin != 0) {
                    params.topMargin = 0;
                    activity.titleLayout.setLayoutParams(params);
                }
            }
        }

        activity.selectedPosition = firstVisibleItem;
    }

}
