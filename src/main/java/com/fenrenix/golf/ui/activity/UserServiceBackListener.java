/*
 * Closes the held UserServiceActivity by calling finish on it whenever the clicked view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class UserServiceBackListener implements View.OnClickListener {
    final UserServiceActivity activity;

    UserServiceBackListener(UserServiceActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
