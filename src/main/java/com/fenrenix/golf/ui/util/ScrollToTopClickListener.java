/*
 * Click listener that jumps a pull-to-refresh view's content back to its first item.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

/**
 *滚动到顶部
 */
class ScrollToTopClickListener implements View.OnClickListener{

    final PullToRefreshAdapterViewBase pullView;

    ScrollToTopClickListener(PullToRefreshAdapterViewBase pullView){
        super();
        this.pullView = pullView;
    }

    @Override
    public void onClick(View v) {
        // Only ListView and GridView are handled; any other refreshable view type ignores the
        // click.
        if ( pullView.refreshableView instanceof ListView ) {
            ((ListView) pullView.refreshableView).setSelection(0);
        }else if (pullView.refreshableView instanceof GridView) {
            ((GridView) pullView.refreshableView).setSelection(0);
        }
    }
}
