/*
 * Builds the swipe menu for HoleInOneWebActivity: a single delete item with a red background, a
 * width from dipToPx(70), and the scoring delete icon.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;

class MyHoleInOneSwipeMenuCreator implements SwipeMenuCreator {
    final HoleInOneWebActivity activity;

    MyHoleInOneSwipeMenuCreator(HoleInOneWebActivity activity) {
        this.activity = activity;
    }

        @Override
        public void createMenu(SwipeMenuBuilder menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
            // Color.rgb always gives full alpha, so the background is opaque.
            deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
            deleteItem.setWidth(activity.dipToPx(70));
            deleteItem.setIcon(R.drawable.scoring_delete);
            menu.addMenuItem(deleteItem);
        }
}
