/*
 * Closes the held CaddyShareRecommedActivity by calling finish on it whenever the clicked view is
 * tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyShareRecommedBackListener implements View.OnClickListener {
    final CaddyShareRecommedActivity activity;

    CaddyShareRecommedBackListener(CaddyShareRecommedActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.finish();
        }
}
