/*
 * Click handler for the order screen whose onClick does nothing, so clicks on its view change no
 * state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyOrderClickListener implements View.OnClickListener {
    final OrderActivity activity;

    EmptyOrderClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
