/*
 * Its onClick is empty, so a view given this listener reacts to clicks with nothing; it only holds
 * a MainLogoutClickListener reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class IdleClickListener implements View.OnClickListener {
    final MainLogoutClickListener holder;

    IdleClickListener(MainLogoutClickListener logoutClickListener) {
        this.holder = logoutClickListener;
    }

    @Override
    public void onClick(View view) {
    }
}
