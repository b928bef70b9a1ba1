/*
 * Sends long clicks to the paged drag-and-drop grid.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomLongClickListener implements View.OnLongClickListener {
    final ScoringCustomActivity activity;

    ScoringCustomLongClickListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The grid's result is returned as is; true tells Android that the long click was
        // consumed.
        return activity.pagedDragDropGrid.handleLongClick(v);
    }
}
