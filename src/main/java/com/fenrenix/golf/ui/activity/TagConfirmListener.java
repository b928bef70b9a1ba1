package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.fenrenix.golf.R;

/**
 * Adds the typed tag as a checked tag button; an empty or known tag adds nothing.
 */
class TagConfirmListener implements DialogInterface.OnClickListener {
	final DatingGameEditPerInfoActivity activity;
	final EditText tagEdit;

	TagConfirmListener(DatingGameEditPerInfoActivity activity, EditText tagEdit) {
		this.activity = activity;
		this.tagEdit = tagEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String tag = tagEdit.getText().toString().trim();
		if (tag.length() == 0 || activity.allTags.contains(tag)) {
			return;
		}
		ToggleButton button = (ToggleButton) LayoutInflater.from(activity).inflate(R.layout.addtag_button_item, null);
		button.setTextOff(tag);
		button.setTextOn(tag);
		button.setChecked(true);
		// allTags and tagButtons stay index-aligned.
		activity.tagButtons.add(button);
		activity.allTags.add(tag);
		activity.tagLayout.addView(button);
	}
}
