/*
 * Click listener for MemberShipInfoActivity whose onClick is empty, so clicks on its view have no
 * effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipInfoPlaceholderClickListener implements View.OnClickListener {
    final MemberShipInfoActivity activity;

    MemberShipInfoPlaceholderClickListener(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
