/*
 * Click handler with an empty body, so clicking its view has no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class InputResultsClickListener3 implements View.OnClickListener {
	final InputResultsActivity activity;

	InputResultsClickListener3(InputResultsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	}

}
