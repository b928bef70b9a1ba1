/*
 * Click listener that does nothing on click and only holds the date confirm listener it was built
 * with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebNoOpListener implements View.OnClickListener {
	final HoleInOneWebActivity.DateConfirmClickListener webHolder;
	
	HoleInOneWebNoOpListener(HoleInOneWebActivity.DateConfirmClickListener webHolder) {
		this.webHolder = webHolder;
	}
	
	public void onClick(View v) {}
}
