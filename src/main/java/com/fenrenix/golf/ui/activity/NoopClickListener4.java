package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoopClickListener4 implements View.OnClickListener {
    final NoopHolder owner;

    NoopClickListener4(NoopHolder owner) {
        this.owner = owner;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
