/*
 * Click listener that holds a view reference but does nothing when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PanelNoOpClickListener implements android.view.View.OnClickListener {

    final android.view.View holder;

    PanelNoOpClickListener(android.view.View holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

    }
}
