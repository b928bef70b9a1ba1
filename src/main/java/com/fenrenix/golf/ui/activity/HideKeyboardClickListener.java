package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
    final ScoringAddPlayer activity;

    HideKeyboardClickListener(ScoringAddPlayer activity) {
        this.activity = activity;
    }

    /**
     * Hides the soft keyboard before finishing. If no view holds focus, the keyboard is left as is
     * and the screen still closes.
     */
    @Override
    public void onClick(View v) {
        View focus = this.activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        this.activity.finish();
    }
}
