/*
 * A click listener that keeps a reference to a CallNumberClickListener in page.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CallNumberNoOpClickListener implements View.OnClickListener {
	final CallNumberClickListener page;
	
	CallNumberNoOpClickListener(final CallNumberClickListener page){
		this.page = page;
	}
	
	/**
	 * Consumes the click and does nothing.
	 */
	@Override
	public void onClick(View v) {
	}
}
