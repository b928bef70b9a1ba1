/*
 * Click listener bound to MainActivity whose onClick is empty, so clicks on its view do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
