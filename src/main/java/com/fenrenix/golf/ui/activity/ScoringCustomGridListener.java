/*
 * Page listener for ScoringCustomActivity's drag-and-drop grid; page changes are received but
 * trigger nothing, because onPageSelected has an empty body.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.PagedDragDropGrid.OnPageChangeListener;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;

class ScoringCustomGridListener implements OnPageChangeListener {
    final ScoringCustomActivity activity;

    ScoringCustomGridListener(final ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(PagedDragDropGrid grid, int page) {
    }
}
