/*
 * Closes the caddy registration dialog when clicked, hiding the soft keyboard first.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CaddyRegisterDismissClickListener implements View.OnClickListener {
     final CaddyRegisterActivity activity;
     final EditText text;

     CaddyRegisterDismissClickListener(CaddyRegisterActivity caddyregisteractivity, EditText edittext) {
    	activity = caddyregisteractivity;
    	text = edittext;
    }

    @Override
    public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden through the edit text's window token before the dismiss, so it is
		// not left open once the dialog's window is gone.
		imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
		activity.dialog.dismiss();

    }
}
