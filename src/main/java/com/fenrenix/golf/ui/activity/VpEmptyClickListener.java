package com.fenrenix.golf.ui.activity;

import android.view.View;

class VpEmptyClickListener implements View.OnClickListener {
	final OrderCallNumberClickListener owner;
	VpEmptyClickListener(OrderCallNumberClickListener owner)
	{
		this.owner = owner;
	}
	
    public void onClick(View v) {
    }
}
