/*
 * Click handler with an empty onClick that keeps a reference to the logout listener passed to it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final LogoutClickListener owner;

    EmptyClickListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
