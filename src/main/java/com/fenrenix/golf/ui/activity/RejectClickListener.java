/*
 * Dismisses the dialog whose button was clicked, whatever the button index, and changes nothing
 * else on the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class RejectClickListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;

	RejectClickListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
