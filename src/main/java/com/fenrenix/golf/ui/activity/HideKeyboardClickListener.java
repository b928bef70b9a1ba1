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
     * Hides the soft keyboard before finishing. getCurrentFocus() must return a view here, or this
     * throws.
     */
    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        this.activity.finish();
    }
}
