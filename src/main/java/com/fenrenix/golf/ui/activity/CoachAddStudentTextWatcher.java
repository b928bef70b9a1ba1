/*
 * Shows the clear button while the input holds text and hides it when the input is empty. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CoachAddStudentTextWatcher implements TextWatcher {
    final CoachAddStudentActivity activity;

    CoachAddStudentTextWatcher(CoachAddStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the button takes no layout space while the field is
            // empty.
            this.activity.clearButton.setVisibility(View.GONE);
        }
    }
}
