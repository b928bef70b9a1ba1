/*
 * Click listener kept with a RefundClickListener owner; its onClick does nothing, so clicks on its
 * view have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class VxEmptyClickListener implements View.OnClickListener {
	final RefundClickListener owner;
	VxEmptyClickListener(RefundClickListener owner)
	{
		this.owner = owner;
	}
	
    public void onClick(View v) {
    }
}
