/*
 * Dialog button handler that finishes the capture activity whichever button was pressed, since the
 * which argument is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class CaptureDialogCloseListener implements DialogInterface.OnClickListener {

	final CaptureActivity activity;
	
	CaptureDialogCloseListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
