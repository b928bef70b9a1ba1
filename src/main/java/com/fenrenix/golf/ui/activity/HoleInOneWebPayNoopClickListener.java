/*
 * Click listener whose click does nothing; the HoleInOneWebPayHandler passed in is only stored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebPayNoopClickListener implements View.OnClickListener {

    final HoleInOneWebPayHandler holder;

    HoleInOneWebPayNoopClickListener(HoleInOneWebPayHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
