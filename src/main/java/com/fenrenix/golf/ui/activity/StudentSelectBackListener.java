/*
 * Closes the held StudentSelectCoachActivity by calling finish on it whenever the clicked view is
 * tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentSelectBackListener implements View.OnClickListener {
    final StudentSelectCoachActivity activity;

    StudentSelectBackListener(StudentSelectCoachActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
