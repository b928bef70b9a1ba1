package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener5 implements View.OnClickListener {
    private final ConfirmationOrderHandler owner;

    NoOpClickListener5(ConfirmationOrderHandler actv) {
        owner = actv;
    }

    @Override
    public void onClick(View v) {

    }
}
