/*
 * A click listener whose onClick does nothing; the stored activity is never read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainActivityNoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityNoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
