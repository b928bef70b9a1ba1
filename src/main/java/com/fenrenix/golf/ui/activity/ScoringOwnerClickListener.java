/*
 * Click listener tied to a ForceEndMatchClickListener owner; its onClick does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringOwnerClickListener implements View.OnClickListener {

    final ForceEndMatchClickListener owner;

    ScoringOwnerClickListener(ForceEndMatchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
