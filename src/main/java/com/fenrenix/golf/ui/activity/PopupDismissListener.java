/*
 * Hides the keyboard using the window token of rewardInput, whichever view was tapped. Flags 0
 * hides it even if it was shown explicitly.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

// Click listener that hides the soft keyboard.
class PopupDismissListener implements View.OnClickListener {
    final CaddyRewardActivity activity;

    PopupDismissListener(CaddyRewardActivity caddyRewardActivity) {
        this.activity = caddyRewardActivity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText editText = this.activity.rewardInput;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
