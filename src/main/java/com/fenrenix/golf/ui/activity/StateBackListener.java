/*
 * Click handler that finishes the coach order state activity it holds, closing that screen when
 * the attached view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StateBackListener implements View.OnClickListener {
    final CoachOrderStateActivity activity;

    StateBackListener(CoachOrderStateActivity coachOrderStateActivity) {
        this.activity = coachOrderStateActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
