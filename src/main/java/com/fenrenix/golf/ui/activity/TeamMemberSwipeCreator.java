package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.SwipeMenu.MenuCreator;
import com.fenrenix.golf.util.widget.SwipeMenu.MenuEntry;
import com.fenrenix.golf.util.widget.SwipeMenu.MenuModel;

class TeamMemberSwipeCreator implements MenuCreator {
   final TeamMemberListActivity activity;

   TeamMemberSwipeCreator(TeamMemberListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void createMenu(MenuModel menu) {
      MenuEntry deleteItem = new MenuEntry(this.activity.getApplicationContext());
      deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
      deleteItem.setWidth(this.activity.dpToPx(70));
      deleteItem.setIcon(R.drawable.scoring_delete);
      menu.addItem(deleteItem);
   }
}
