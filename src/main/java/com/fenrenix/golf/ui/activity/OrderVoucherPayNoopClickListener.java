/*
 * Click listener that holds a NoopHolder reference and ignores every click; the reference is not
 * read here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderVoucherPayNoopClickListener implements View.OnClickListener {
    final NoopHolder owner;

    OrderVoucherPayNoopClickListener(NoopHolder owner) {
        this.owner = owner;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
