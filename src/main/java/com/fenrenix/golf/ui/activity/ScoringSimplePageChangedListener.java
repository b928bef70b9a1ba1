/*
 * PagedDragDropGrid page listener for ScoringSimpleActivity, so the grid has a callback to invoke.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.PagedDragDropGrid.OnPageChangeListener;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;

/**
 * Page changes need no handling here, so onPageSelected does nothing.
 */
class ScoringSimplePageChangedListener
    implements OnPageChangeListener
{

    final ScoringSimpleActivity activity;

    ScoringSimplePageChangedListener(ScoringSimpleActivity scoringsimpleactivity)
    {
        activity = scoringsimpleactivity;
    }

    /**
     * The grid passes itself and the newly selected page index i.
     */
    @Override
    public void onPageSelected(PagedDragDropGrid pageddragdropgrid, int i)
    {
    }
}
