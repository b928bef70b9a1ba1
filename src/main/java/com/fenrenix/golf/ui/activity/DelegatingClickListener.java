/*
 * Click handler that reaches through the wrapped ConfirmCallClickListener to that listener's
 * activity and calls its callHotPhone().
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
    final ConfirmCallClickListener delegate;

    DelegatingClickListener(ConfirmCallClickListener delegate) {
        this.delegate = delegate;
    }

    public void onClick(View v) {
        delegate.activity.callHotPhone();
    }
}
