/*
 * Handles the confirm button of CaddyRegisterActivity's tag input dialog. A four-character entry
 * not yet in tagNames is added there, and one already present is added to selectedTags instead.
 * Any other non-empty length gets a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

class CaddyTagConfirmListener implements View.OnClickListener {
    final CaddyRegisterActivity activity;
    final EditText editText;

    CaddyTagConfirmListener(CaddyRegisterActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void onClick(View v) {
        String inputText = editText.getText().toString();
        if (!inputText.isEmpty()) {
            // length() counts UTF-16 chars, so four Chinese characters pass while five fail.
            if (inputText.length() == 4) {
                if (!activity.tagNames.contains(inputText)) {
                    activity.tagNames.add(inputText);
                } else {
                    activity.selectedTags.add(inputText);
                }
            } else {
                Toast.makeText(activity, "标签必须为四个字哦~", Toast.LENGTH_LONG).show();
            }
            activity.tagAdapter.notifyDataSetChanged();
        }
        // Whatever was entered, the keyboard is hidden and the dialog closed, so an empty entry
        // just cancels.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        activity.dialog.dismiss();
    }
}
