/*
 * OK button of the coach list's filter drawer: it closes the drawer and reloads the coaches from
 * the first page.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;

class CoachMainDrawerOkClickListener implements View.OnClickListener {
    final CoachMainActivity activity;

    CoachMainDrawerOkClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            // loading is cleared and the list emptied before loadCoaches runs, so the reload
            // starts at page 1 with no old rows.
            activity.loading = false;
            activity.drawerLayout.closeDrawer(Gravity.END);
            activity.pageIndex = 1;
            activity.loadedCoaches.clear();
            activity.loadCoaches();
        }
}
