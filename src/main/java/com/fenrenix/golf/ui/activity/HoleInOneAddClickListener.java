/*
 * On click, opens HoleInOneAddApplicantActivity for a result, passing the activity's effectiveTime
 * under the "effectivtime" key.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class HoleInOneAddClickListener implements View.OnClickListener {
    final HoleInOneActivity activity;

    HoleInOneAddClickListener(HoleInOneActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            Intent intent = new Intent(activity, HoleInOneAddApplicantActivity.class);
            intent.putExtra("effectivtime", activity.effectiveTime);
            // Request code 1000 identifies this launch when the result comes back to
            // HoleInOneActivity.
            activity.startActivityForResult(intent, 1000);
        }
}
