/*
 * Click handler that does nothing on click; it only holds the favorite click listener it was
 * constructed with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachDialogNoOpClickListener implements View.OnClickListener {
    final StudentOrderFavoriteClickListener owner;

    CoachDialogNoOpClickListener(StudentOrderFavoriteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View paramView) {

    }
}
