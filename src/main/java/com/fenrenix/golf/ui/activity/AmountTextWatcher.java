/*
 * Keeps the money field in amount form as the user types by rewriting it in onTextChanged; the
 * other two callbacks do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    private final WithdrawalsActivity activity;

    AmountTextWatcher(final WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // More than two digits after the point are cut off. For example, "12.345" has length 6
            // and its point at 2, so 6-1-2 = 3 > 2 and the text becomes "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                activity.moneyInput.setText(s);
                activity.moneyInput.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.moneyInput.setText(s);
            activity.moneyInput.setSelection(2);
        }

        // A leading zero followed by anything other than a point is cut back to "0", so "05"
        // becomes "0" while "0.5" stays.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.moneyInput.setText(s.subSequence(0, 1));
                activity.moneyInput.setSelection(1);
            }
        }
    }
}
