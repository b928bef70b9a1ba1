/*
 * Touch listener that hides the soft keyboard whenever the view is touched while an input method
 * is active.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
   final RegisterFragment owner;

   HideKeyboardTouchListener(RegisterFragment owner) {
      this.owner = owner;
   }

   public boolean onTouch(View view, MotionEvent event) {
      InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
      if(inputManager.isActive()) {
         inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
      }

      // Returning false leaves the touch unconsumed, so the view still handles it as usual.
      return false;
   }
}
