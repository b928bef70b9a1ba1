/*
 * Holds an OrderPayClickListener, but its onClick is empty, so clicks on its view do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SecondPlaceholderClickListener implements View.OnClickListener {

	final OrderPayClickListener activity;
	SecondPlaceholderClickListener(OrderPayClickListener activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
	}
}
