/*
 * Click handler with an empty body, so clicking the view it is attached to has no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeMatchSituationNoopListener implements View.OnClickListener {
	final CircuseeMatchSituationActivity activity;

	CircuseeMatchSituationNoopListener(CircuseeMatchSituationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
