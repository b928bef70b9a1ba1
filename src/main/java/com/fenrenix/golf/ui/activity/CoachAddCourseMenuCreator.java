/*
 * Builds the swipe menu for CoachAddCourseManagementActivity: one item with a solid RGB(249, 63,
 * 37) background, the scoring_delete icon and a width of 70 dp, added to the builder it is given.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuItem;

class CoachAddCourseMenuCreator implements SwipeMenuCreator {
   final CoachAddCourseManagementActivity activity;

   CoachAddCourseMenuCreator(CoachAddCourseManagementActivity activity) {
      this.activity = activity;
   }

   @Override
   public void createMenu(SwipeMenuBuilder menu) {
      SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
      ColorDrawable background = new ColorDrawable(Color.rgb(249, 63, 37));
      deleteItem.setBackground(background);
      // The width is given in dp and converted with the activity's dpToPx, so the item keeps the
      // same physical size on screens of any density.
      int width = this.activity.dpToPx(70);
      deleteItem.setWidth(width);
      deleteItem.setIcon(R.drawable.scoring_delete);
      menu.addMenuItem(deleteItem);
   }
}
