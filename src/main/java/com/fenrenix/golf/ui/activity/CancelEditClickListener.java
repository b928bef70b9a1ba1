/*
 * Cancel (取消) listener for the exit-edit dialog built by CoachEditInfoBackClickListener; its click
 * does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelEditClickListener implements View.OnClickListener {
    final CoachEditInfoBackClickListener host;

    CancelEditClickListener(CoachEditInfoBackClickListener host) {
        this.host = host;
    }

    public void onClick(View v) {
    }
}
