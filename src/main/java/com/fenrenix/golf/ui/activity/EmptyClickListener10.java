package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener10 implements View.OnClickListener {
    final MainCallNotifyListener owner;

    EmptyClickListener10(MainCallNotifyListener list) {
        this.owner = list;
    }

    /**
     * A click runs no code here.
     */
    @Override
    public void onClick(View v) {
    }
}
