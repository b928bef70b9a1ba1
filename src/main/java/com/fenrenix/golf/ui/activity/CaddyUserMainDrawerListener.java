/*
 * Reloads the caddy list of CaddyUserMainActivity when its drawer closes, but only while the
 * activity's isRefreshing flag is set; opening, sliding and state changes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class CaddyUserMainDrawerListener implements DrawerLayout.DrawerListener {
   final CaddyUserMainActivity activity;

   CaddyUserMainDrawerListener(CaddyUserMainActivity activity) {
      this.activity = activity;
   }

   public void onDrawerClosed(View drawerView) {
      if(this.activity.isRefreshing) {
         this.activity.caddies.clear();
         // The list is cleared and the page is reset to 1 so that loadCaddies starts from the
         // first page, and the flag is cleared so later closes don't reload again.
         this.activity.currentPage = 1;
         CaddyUserMainActivity mainActivity = this.activity;
         int page = this.activity.currentPage;
         mainActivity.loadCaddies(page);
         this.activity.isRefreshing = false;
      }
   }

   public void onDrawerOpened(View drawerView) {
   }

   public void onDrawerSlide(View drawerView, float slideOffset) {
   }

   public void onDrawerStateChanged(int newState) {
   }
}
