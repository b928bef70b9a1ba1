package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener12 implements View.OnClickListener {
    final EmptyDialogHolder owner;

    EmptyClickListener12(EmptyDialogHolder owner) {
        this.owner = owner;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
