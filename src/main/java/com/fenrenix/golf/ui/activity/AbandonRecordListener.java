package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.io.File;

/**
 * Gives up the unfinished scoring: its record file is deleted.
 */
class AbandonRecordListener implements View.OnClickListener {

	final ScoringAddNewCardActivity activity;
	final File file;

	AbandonRecordListener(ScoringAddNewCardActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onClick(View v) {
		file.delete();
	}
}
