/*
 * Closes the scoring summary and returns the player group to the caller. Outside list mode, it
 * first saves the group's picName and last picture URL under roomId in the picUrl and lastPicUrl
 * preference files.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ScoringSummarySaveListener2 implements View.OnClickListener {
    final ScoringSummaryActivity activity;

    ScoringSummarySaveListener2(ScoringSummaryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isListMode) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("picUrl", Context.MODE_PRIVATE);
            SharedPreferences sharedPreferences2 = activity.getSharedPreferences("lastPicUrl", Context.MODE_PRIVATE);
            // commit() writes synchronously, so both values are stored before the result is set
            // and the activity finishes.
            sharedPreferences.edit().putString(activity.roomId, activity.playerGroup.picName).commit();
            sharedPreferences2.edit().putString(activity.roomId, activity.playerGroup.getLastPicUrl()).commit();
        }
        Intent result = new Intent();
        // The caller gets the scoreUpdated flag and the whole playerGroup with RESULT_OK.
        result.putExtra("update", activity.scoreUpdated);
        result.putExtra("scoringPlayerGroup", activity.playerGroup);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
