/*
 * Closes the holder's dialog, then passes the clicked view on to the holder's firstListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogButtonsConfirmClickListener implements View.OnClickListener{

	final DialogButtonsBinder dialogHolder;
	
	DialogButtonsConfirmClickListener(DialogButtonsBinder dialogHolder){
		this.dialogHolder=dialogHolder;
	}
	
	@Override
	public void onClick(View view) {
		// The dismiss comes first, so the listener runs with the dialog already closed.
		dialogHolder.dialog.dismiss();
		dialogHolder.firstListener.onClick(view);
	}

}
