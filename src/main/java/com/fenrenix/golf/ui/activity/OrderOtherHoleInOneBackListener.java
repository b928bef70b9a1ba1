/*
 * Closes the held OrderOtherHoleInOneActivity by calling finish on it whenever the clicked view is
 * tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderOtherHoleInOneBackListener implements View.OnClickListener {
    final OrderOtherHoleInOneActivity activity;

    OrderOtherHoleInOneBackListener(OrderOtherHoleInOneActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
