/*
 * Dialog button handler that dismisses the dialog and changes no activity state.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ReasonPositiveListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;

	ReasonPositiveListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
