/*
 * Click listener bound to one row, which hands its stored position to the CoachScheduleAdapter's
 * item click listener.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class HomeworkClickListener implements View.OnClickListener {
    final CoachScheduleAdapter owner;
    final int position;

    HomeworkClickListener(CoachScheduleAdapter owner, int p) {
        this.owner = owner;
        position = p;
    }

    @Override
    public void onClick(View v) {
        owner.itemClickListener.onItemAction(position);
    }
}
