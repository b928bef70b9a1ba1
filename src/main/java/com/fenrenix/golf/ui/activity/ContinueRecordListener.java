package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Goes on with the unfinished scoring: the group that ScoringSummaryActivity saved in
 * scoringrecord.txt is read back and the summary opens with it again.
 */
class ContinueRecordListener implements View.OnClickListener {

	final ScoringAddNewCardActivity activity;
	final File dir;

	ContinueRecordListener(ScoringAddNewCardActivity activity, File dir) {
		this.activity = activity;
		this.dir = dir;
	}

	@Override
	public void onClick(View v) {
		try {
			ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(new File(dir, "scoringrecord.txt")));
			ScoringPlayerGroup playerGroup = (ScoringPlayerGroup) inputStream.readObject();
			inputStream.close();
			Intent intent = new Intent(activity, ScoringSummaryActivity.class);
			intent.putExtra("ScoringPlayerGroup", playerGroup);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
