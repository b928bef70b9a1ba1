/*
 * Hides the soft keyboard tied to the activity's reward edit field and then dismisses the
 * activity's transfer popup, reading both views from the activity it was built with.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CircuseeFriendDetailHideKeyboardListener implements android.view.View.OnClickListener {

    final CircuseeFriendDetailActivity activity;

    CircuseeFriendDetailHideKeyboardListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for a plain hide with no special conditions.
        inputMethodManager.hideSoftInputFromWindow(activity.rewardEdit.getWindowToken(), 0);
        activity.transferPopup.dismiss();
    }
}
