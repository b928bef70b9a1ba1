/*
 * Click handler that does nothing on click; it only holds the book click listener it was
 * constructed with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogNoOpClickListener implements View.OnClickListener {
    final StadiumBookClickListener owner;

    DialogNoOpClickListener(StadiumBookClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View v) {
        // No operation.
    }
}
