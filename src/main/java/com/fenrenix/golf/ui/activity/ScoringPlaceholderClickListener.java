/*
 * Click listener holding a ScoringMatchCreatHandler whose onClick is empty, so clicks on the bound
 * view have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPlaceholderClickListener implements View.OnClickListener {

	final ScoringMatchCreatHandler activity;
	ScoringPlaceholderClickListener(ScoringMatchCreatHandler activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
	}
}
