/*
 * Swipe-menu handler for the applicant list: the first menu item asks for confirmation before
 * deleting that applicant, and other items do nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Applicant;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class HoleInOneSwipeDeleteListener implements SwipeMenuListView.OnMenuItemClickListener {
   final HoleInOneActivity activity;

   HoleInOneSwipeDeleteListener(HoleInOneActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMenuItemClick(int position, SwipeMenuBuilder menu, int index) {
      Applicant applicant = (Applicant)this.activity.applicants.get(position);
      String applicantId = applicant._id;
      // auth is null when no login is stored; it is passed on to the confirm listener as it is.
      String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", (String)null);
      if(index == 0) {
         // Deletion happens only through the confirm listener, which carries the auth and
         // applicant id; the cancel listener is given this listener.
         WaitingTaskClickListener confirmListener = new WaitingTaskClickListener(this, auth, applicantId);
         HoleInOneDeleteCancelClickListener cancelListener = new HoleInOneDeleteCancelClickListener(this);
         this.activity.showCustomDialog(this.activity, "温馨提示", "您确定删除此投保人？", "确定", "取消", confirmListener, cancelListener);
      }

   }
}
