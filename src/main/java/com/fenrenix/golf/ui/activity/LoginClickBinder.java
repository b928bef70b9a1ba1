/*
 * Binds the two buttons of the login confirm dialog. Each bind method sets a wrapper listener,
 * LoginFirstClickListener or LoginSecondClickListener, that receives this binder, whose fields
 * hold the activity, the dialog and the two listeners passed in.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.widget.ConfirmDialog;
import com.fenrenix.golf.util.widget.ViewClickBinder;

class LoginClickBinder implements ViewClickBinder {
    final LoginActivity activity;
    final ConfirmDialog holder;
    /**
     * The given listeners are not set on the views themselves; the views get the wrappers, which
     * receive them through this binder.
     */
    final View.OnClickListener firstClickListener;
    final View.OnClickListener secondClickListener;

    LoginClickBinder(LoginActivity activity, ConfirmDialog holder, View.OnClickListener firstClickListener, View.OnClickListener secondClickListener) {
        this.activity = activity;
        this.holder = holder;
        this.firstClickListener = firstClickListener;
        this.secondClickListener = secondClickListener;
    }

    @Override
    public void bindFirstButton(View view) {
        view.setOnClickListener(new LoginFirstClickListener(this));
    }

    @Override
    public void bindSecondButton(View view) {
        view.setOnClickListener(new LoginSecondClickListener(this));
    }
}
