/*
 * Closes the held AboutGolfActivity by calling finish on it whenever the clicked view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AboutGolfBackListener implements View.OnClickListener {
    final AboutGolfActivity activity;

    AboutGolfBackListener(AboutGolfActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
