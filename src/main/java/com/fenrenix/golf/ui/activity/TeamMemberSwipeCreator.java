/*
 * Builds the swipe menu for a team member row as a single delete item, with a red-orange
 * background, a width of 70 dp converted to pixels by the activity, and the delete icon.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;

class TeamMemberSwipeCreator implements SwipeMenuCreator {
   final TeamMemberListActivity activity;

   TeamMemberSwipeCreator(TeamMemberListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void createMenu(SwipeMenuBuilder menu) {
      SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
      // No title is set, so the icon on this background is the only visible mark of the action.
      deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
      deleteItem.setWidth(this.activity.dpToPx(70));
      deleteItem.setIcon(R.drawable.scoring_delete);
      menu.addMenuItem(deleteItem);
   }
}
