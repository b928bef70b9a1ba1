/*
 * Handles the cancel button of the add-tag dialog by dismissing the dialog; the text typed in
 * tagEdit is discarded and no tag list changes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class TagCancelListener implements DialogInterface.OnClickListener {
	final DatingGameEditPerInfoActivity activity;
	final EditText tagEdit;

	TagCancelListener(DatingGameEditPerInfoActivity activity, EditText tagEdit) {
		this.activity = activity;
		this.tagEdit = tagEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
