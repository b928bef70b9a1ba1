/*
 * Selects the whole text of the registration activity's age field whenever the watched view gains
 * focus, so typing replaces the old age; losing focus changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachRegistFocusListener implements View.OnFocusChangeListener {

    final CoachRegistActivity activity;

    CoachRegistFocusListener(CoachRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.ageEdit.setSelection(activity.ageEdit.getText().toString().trim().length());
            activity.ageEdit.selectAll();
        }
    }
}
