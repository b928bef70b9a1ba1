/*
 * Item click listener for the site order list that keeps a reference to its
 * BookSiteOrderListActivity; onItemClick has an empty body, so tapping a row does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表的响应
 */
class BookSiteOrderItemClickListener implements AdapterView.OnItemClickListener {

    final BookSiteOrderListActivity activity;

    BookSiteOrderItemClickListener(BookSiteOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
