/*
 * Handles the applicant list's swipe menu: button index 0 asks the user to confirm deleting that
 * row's applicant, and any other index does nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Applicant;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuBuilder;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class ApplicantMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final HoleInOneWebActivity activity;

    ApplicantMenuItemClickListener(HoleInOneWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenuBuilder menu, int index) {
        Applicant applicant = activity.applicants.get(position);
        String _id = applicant._id;
        // Null when no login auth is stored; it is passed on to the confirm listener unchanged.
        String mAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        switch (index) {
            case 0: {
                // The confirm button's listener gets the auth and the applicant's _id, and the
                // cancel button gets a ClickNoOpListener.
                RequestClickListener listener = new RequestClickListener(this, mAuth, _id);
                ClickNoOpListener cancelListener = new ClickNoOpListener(this);
                activity.showCustomDialog(activity,
                        "温馨提示",
                        "您确定删除此投保人？",
                        "确定",
                        "取消",
                        listener,
                        cancelListener);
            }
        }
    }
}
