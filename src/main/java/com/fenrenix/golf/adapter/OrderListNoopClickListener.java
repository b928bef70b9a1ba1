/*
 * A click listener whose onClick leaves the view and adapter untouched.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class OrderListNoopClickListener implements View.OnClickListener {

    final OrderAdapter2.ButtonClickListener owner;

    OrderListNoopClickListener(OrderAdapter2.ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    	// Intentionally does nothing.
    }
}
