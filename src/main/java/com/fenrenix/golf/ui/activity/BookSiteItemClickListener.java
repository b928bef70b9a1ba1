/*
 * On a tap in the course search list, stores the tapped index and starts a background query for
 * that course under a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;

/**
 * 球场搜索 - 球场列表点击事件
 *
 */
class BookSiteItemClickListener implements AdapterView.OnItemClickListener {

    final BookSiteSearchActivity activity;

    BookSiteItemClickListener(BookSiteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        activity.selectedIndex = position;
        
        // The time is passed in whole seconds, so 12,345,678 ms becomes 12,345.
        Thread thread = activity.new SiteQueryThread(activity.sites.get(position).getSiteId(), System.currentTimeMillis() / 1000);
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
