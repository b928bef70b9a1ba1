/*
 * Forwards a tap on a delete icon to the CoachCourseAdapter's OnDeleteClickListener, along with
 * the row position captured when the listener was bound.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class DeleteCoachClassListener implements View.OnClickListener {
    final CoachCourseAdapter adapter;
    final int position;

    DeleteCoachClassListener(CoachCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener field is read at click time, so the most recently registered
        // listener is used; setListener must have been called before this runs.
        adapter.listener.onDelete(position);

    }
}
