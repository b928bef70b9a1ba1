package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's action key in an input of the personal information screen toggles the soft
 * keyboard and consumes the action.
 */
class DoneActionListener implements TextView.OnEditorActionListener {
    final PersonalInformationActivity activity;

    DoneActionListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }
}
