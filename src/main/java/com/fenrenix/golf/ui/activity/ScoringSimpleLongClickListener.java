package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Long-click handler that passes the view to the activity's pagedGrid; the grid's boolean result
 * says whether the long click was consumed.
 */
class ScoringSimpleLongClickListener implements View.OnLongClickListener {
	final ScoringSimpleActivity activity;
	
	ScoringSimpleLongClickListener(ScoringSimpleActivity activity)
	{
		this.activity = activity;
	}
	
    public boolean onLongClick(View v) {
    	return activity.pagedGrid.handleLongClick(v);
    }
}
