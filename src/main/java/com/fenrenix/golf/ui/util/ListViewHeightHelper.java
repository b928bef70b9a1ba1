/*
 * Sets a ListView's height to the total height of its items plus dividers, so all rows show
 * without the list scrolling itself. The adapter must be a CommentAdapter whose descViews array
 * has an entry for each position.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.adapter.CommentAdapter;

/**
 * listView高度自适应帮助类
 */
public class ListViewHeightHelper {

    public void fitHeightToContent(ListView listView) {

        CommentAdapter listAdapter = (CommentAdapter) listView.getAdapter();
        if(listAdapter==null)
            return;

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {

            View listItem = listAdapter.getView(i, null, listView);

            // Measure specs of 0 mean unspecified, so each row reports the height it wants.
            listItem.measure(0, 0);

            listAdapter.descViews[i].measure(0, 0);

            int desc_height=listAdapter.descViews[i].getMeasuredHeight();

            int item_height=listItem.getMeasuredHeight();

            // Only the part outside the description view is multiplied by pixelScale; a row of 120
            // with a description of 40 and a scale of 2 adds 40 + 160 = 200.
            totalHeight += desc_height+(item_height-desc_height)*GolfHousekeeper.pixelScale;

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
    }

}
