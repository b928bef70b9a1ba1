/*
 * Closes the held CaddyCommemtActivity by calling finish on it whenever the clicked view is
 * tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyCommemtBackListener implements View.OnClickListener {
    final CaddyCommemtActivity activity;

    CaddyCommemtBackListener(CaddyCommemtActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
