/*
 * On each scroll callback, finds the section of the top visible row through the adapter's indexer
 * and highlights that sidebar letter with highlightSection; contactAdapter must already exist,
 * which setupListView ensures.
 */
package com.fenrenix.golf.ui.fragment;

import android.widget.AbsListView;

/*************************************
 * Description : ListView的OnScroll监听，字母块切换颜色
 * 
 *************************************/
class ScrollSectionListener implements AbsListView.OnScrollListener{
    final Fragment_content owner;

    ScrollSectionListener(Fragment_content owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 当前屏幕顶端所处的section
        int firstSection = owner.contactAdapter.getSectionForPosition(firstVisibleItem);
        owner.contactAdapter.getPositionForSection(firstSection + 1);
        
        owner.highlightSection(firstSection);
    }
    /**
     * Scroll state changes are ignored; highlighting follows onScroll only.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
