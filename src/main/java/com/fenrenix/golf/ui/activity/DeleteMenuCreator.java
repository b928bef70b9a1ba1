/*
 * Builds a swipe menu with a single item, 70 dp wide, with a red background and the scoring delete
 * icon.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;

class DeleteMenuCreator
    implements SwipeMenuCreator
{
    final ScoringMainHandler owner;

    DeleteMenuCreator(ScoringMainHandler scoringmainhandler)
    {
        owner = scoringmainhandler;
    }

    public void createMenu(SwipeMenuBuilder swipemenubuilder)
    {
        // The item is built with the application context of the activity reached through the
        // owning ScoringMainHandler.
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(owner.activity.getApplicationContext());
        swipemenuitem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // The width goes through the activity's dipToPx, so the 70 dp item keeps the same physical
        // size at any screen density.
        swipemenuitem.setWidth(owner.activity.dipToPx(70));
        swipemenuitem.setIcon(R.drawable.scoring_delete);
        swipemenubuilder.addMenuItem(swipemenuitem);
    }
}
