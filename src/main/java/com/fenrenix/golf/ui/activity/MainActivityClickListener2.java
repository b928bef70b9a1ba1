package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainActivityClickListener2 implements View.OnClickListener {

    final MainActivity activity;

    MainActivityClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens city selection when clicked.
        this.activity.chooseCity();
    }
}
