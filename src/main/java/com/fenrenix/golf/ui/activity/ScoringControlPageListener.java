/*
 * Page-change listener for the scoring control activity's paged drag-and-drop grid; selecting a
 * page runs no code.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.PagedDragDropGrid.OnPageChangeListener;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;

class ScoringControlPageListener implements OnPageChangeListener {

    final ScoringControlActivity owner;

    ScoringControlPageListener(ScoringControlActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(PagedDragDropGrid gridView, int page) {
    }

}
