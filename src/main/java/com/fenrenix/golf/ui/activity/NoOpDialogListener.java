/*
 * Dialog button listener that does nothing when a button is pressed and only holds the activity it
 * was made for.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final android.app.Activity owner;
	
	NoOpDialogListener(android.app.Activity owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {}
}
