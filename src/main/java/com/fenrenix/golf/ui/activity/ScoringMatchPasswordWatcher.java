package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the match password of ScoringMatchCreatActivity at most four characters long, the length
 * the create button requires.
 */
class ScoringMatchPasswordWatcher implements TextWatcher {
    final ScoringMatchCreatActivity activity;

    ScoringMatchPasswordWatcher(ScoringMatchCreatActivity activity) {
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
        if (s.length() > 4) {
            s.delete(4, s.length());
        }
    }
}
