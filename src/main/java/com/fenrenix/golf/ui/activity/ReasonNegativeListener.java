/*
 * Dialog button handler that dismisses the dialog and does nothing else, so no join is started.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ReasonNegativeListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;

	ReasonNegativeListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
