/*
 * Click handler that saves false under put_remind_flag in the private put_remind preferences file.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ScoringSimpleRemindListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleRemindListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor remindEditor = activity.getSharedPreferences("put_remind", Context.MODE_PRIVATE).edit();
        remindEditor.putBoolean("put_remind_flag", false);
        // commit writes synchronously, so the flag is on disk before onClick returns.
        remindEditor.commit();
    }
}
