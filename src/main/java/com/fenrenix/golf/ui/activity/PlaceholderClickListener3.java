/*
 * Click listener whose onClick does nothing; it only holds a reference to a
 * MainIdentityClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PlaceholderClickListener3 implements View.OnClickListener {
    final MainIdentityClickListener holder;

    PlaceholderClickListener3(final MainIdentityClickListener holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
    }


}
