/*
 * Ends a custom-course round: sets the isCustom flag in the "Custom" preferences, deletes saved
 * score files, opens the main screen and closes this one.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class ScoringCustomFinishClickListener implements View.OnClickListener{

	final ScoringCustomActivity activity;
	
	ScoringCustomFinishClickListener(ScoringCustomActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// 完成时清除本地成绩
		Intent intent = new Intent(activity, MainActivity.class);
		// commit() writes synchronously, so the flag is stored before the saved files are deleted
		// and MainActivity is started.
		activity.getSharedPreferences("Custom", Context.MODE_PRIVATE).edit().putBoolean("isCustom", true).commit();
		activity.deleteSavedFiles();
		activity.startActivity(intent);
		activity.finish();	
	}

}
