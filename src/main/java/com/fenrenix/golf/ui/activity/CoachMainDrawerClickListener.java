package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Click handler that opens CoachMainActivity's drawer; drawerLayout must already exist.
 */
class CoachMainDrawerClickListener implements View.OnClickListener {
    final CoachMainActivity activity;

    CoachMainDrawerClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the drawer at the end edge (Gravity.END)
        activity.drawerLayout.openDrawer(8388613);
    }
}
