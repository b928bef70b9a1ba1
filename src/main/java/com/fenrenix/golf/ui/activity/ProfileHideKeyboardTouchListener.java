/*
 * Touch listener for the registration profile fragment. It hides the soft keyboard when the view
 * is touched and does not consume the touch.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ProfileHideKeyboardTouchListener implements View.OnTouchListener {

    final RegisterProfileFragment owner;

    ProfileHideKeyboardTouchListener(RegisterProfileFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The input manager comes from the touched view's context, so the owner fragment is not
        // used here.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // Returning false lets the view handle the touch as usual.
        return false;
    }
}
