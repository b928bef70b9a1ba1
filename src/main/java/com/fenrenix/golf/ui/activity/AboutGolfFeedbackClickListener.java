/*
 * Opens the opinion feedback screen when the attached view is clicked, starting
 * OpinionFeedbackActivity from the stored AboutGolfActivity with no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutGolfFeedbackClickListener implements View.OnClickListener {

    final AboutGolfActivity activity;

    AboutGolfFeedbackClickListener(AboutGolfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, OpinionFeedbackActivity.class);
        activity.startActivity(intent);
    }
}
