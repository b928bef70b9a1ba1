/*
 * Local save button of custom scoring. Its click handler is empty, so a click changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomLocalSaveListener implements View.OnClickListener {

	final ScoringCustomActivity activity;
	ScoringCustomLocalSaveListener(ScoringCustomActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
	}
}
