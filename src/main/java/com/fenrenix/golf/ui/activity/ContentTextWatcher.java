/*
 * Only afterTextChanged acts, so numText shows the length of the text as it stands after each
 * edit. The other two callbacks are empty.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the character count of the teaching content shown in numText.
 */
class ContentTextWatcher implements TextWatcher {
    final CoachCouseAddCoachContentActivity activity;

    ContentTextWatcher(CoachCouseAddCoachContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts UTF-16 chars, so one emoji stored as a surrogate pair counts as 2.
        activity.numText.setText(String.valueOf(s.length()));
    }
}
