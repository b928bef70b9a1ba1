/*
 * Click listener whose onClick does nothing; it only keeps the CoachEditInfoUnbindClickListener
 * passed to it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachCourseNoopClickListener implements View.OnClickListener {

    final CoachEditInfoUnbindClickListener owner;

    CoachCourseNoopClickListener(CoachEditInfoUnbindClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
