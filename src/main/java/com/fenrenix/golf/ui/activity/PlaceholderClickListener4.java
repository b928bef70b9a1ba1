/*
 * Click listener tied to a MainIdentityClickListener whose onClick is empty, so clicks on its view
 * have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PlaceholderClickListener4 implements View.OnClickListener {

	final MainIdentityClickListener activity;
	PlaceholderClickListener4(MainIdentityClickListener activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
	}
}
