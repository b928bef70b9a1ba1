package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoopClickListener3 implements View.OnClickListener {

    final NoopClickHolder holder;

    NoopClickListener3(NoopClickHolder holder) {
        this.holder = holder;
    }

    /**
     * Clicks do nothing; the holder is kept but never read.
     */
    @Override
    public void onClick(View v) {
    }
}
