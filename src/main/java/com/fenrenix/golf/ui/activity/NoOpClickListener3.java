package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
	final CallNumberClickListener page;
	
	NoOpClickListener3(final CallNumberClickListener page){
		this.page = page;
	}
	
	/**
	 * Consumes the click and does nothing.
	 */
	@Override
	public void onClick(View v) {
	}
}
