/*
 * Connects the contact search box to the activity's contact filter. Clearing filters with an empty
 * string, while each text change and each submit filter with the current text, so the list follows
 * typing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.SearchEditText;

class CircuseeFriendSearchListener implements SearchEditText.OnSearchListener {

	final CircuseeAddFriendFromContactActivity activity;
	CircuseeFriendSearchListener(CircuseeAddFriendFromContactActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClearClick() {
		activity.filterContacts("");
	}

	@Override
	public void onTextChange(String search) {
		activity.filterContacts(search);
	}

	@Override
	public void onSearchSubmit(String search) {
		activity.filterContacts(search);
	}
}
