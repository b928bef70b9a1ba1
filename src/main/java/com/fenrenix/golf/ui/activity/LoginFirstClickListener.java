/*
 * On click, dismisses the binder's holder first and then passes the same view to the binder's
 * second click listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class LoginFirstClickListener implements View.OnClickListener {
    final LoginClickBinder binder;

    LoginFirstClickListener(LoginClickBinder loginClickBinder) {
        this.binder = loginClickBinder;
    }

    @Override
    public void onClick(View view) {
        this.binder.holder.dismiss();
        this.binder.secondClickListener.onClick(view);
    }
}
