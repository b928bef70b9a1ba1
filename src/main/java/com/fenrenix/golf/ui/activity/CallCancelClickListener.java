/*
 * A click listener tied to an OrderCallNumberClickListener; its empty onClick makes a tap do
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CallCancelClickListener implements View.OnClickListener {
	final OrderCallNumberClickListener owner;
	CallCancelClickListener(OrderCallNumberClickListener owner)
	{
		this.owner = owner;
	}
	
    public void onClick(View v) {
    }
}
