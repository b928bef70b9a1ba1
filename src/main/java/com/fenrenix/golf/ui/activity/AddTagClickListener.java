/*
 * Adds the text typed in the dialog's field to the activity's tag list, skipping empty text and
 * duplicates, and refreshes the adapter. It then hides the keyboard and closes the dialog whatever
 * was entered.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class AddTagClickListener implements View.OnClickListener {
	
	final SelTagActivity activity;
	final EditText input;
	
	AddTagClickListener(SelTagActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}
	@Override
	public void onClick(final View v) {
		String etTag = this.input.getText().toString();
		if (!etTag.isEmpty()) {
			if (!this.activity.allTags.contains(etTag)) {
				this.activity.allTags.add(etTag);
			}
			// The adapter is notified even when the tag was a duplicate and the list did not
			// change.
			this.activity.adapter.notifyDataSetChanged();
		}
		InputMethodManager manager = ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		manager.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
		this.activity.dialog.dismiss();
	}
}
