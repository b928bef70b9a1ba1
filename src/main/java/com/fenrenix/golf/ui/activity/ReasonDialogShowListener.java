/*
 * Installs the positive button's click listener only once the dialog is showing, since getButton
 * has no button before show. The button then runs this listener instead of the builder's click
 * handling.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Once the reason dialog shows, its positive button keeps the typed reason and applies to join.
 */
class ReasonDialogShowListener implements DialogInterface.OnShowListener {
	final DatingGameSiteBaseInfoActivity activity;
	final AlertDialog dialog;
	final EditText reasonEdit;
	final String gameId;

	ReasonDialogShowListener(DatingGameSiteBaseInfoActivity activity, AlertDialog dialog, EditText reasonEdit,
			String gameId) {
		this.activity = activity;
		this.dialog = dialog;
		this.reasonEdit = reasonEdit;
		this.gameId = gameId;
	}

	@Override
	public void onShow(DialogInterface d) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed reason is stored before runGameJoin is called; an empty box stores
				// an empty string.
				activity.extraInfo = reasonEdit.getText().toString().trim();
				dialog.dismiss();
				activity.runGameJoin(gameId);
			}
		});
	}
}
