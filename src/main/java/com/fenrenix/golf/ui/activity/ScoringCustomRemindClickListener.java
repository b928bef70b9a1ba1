/*
 * Writes false to the put_remind_flag key of the private put_remind preferences and commits it
 * synchronously, so later reads of that flag return false.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ScoringCustomRemindClickListener implements android.view.View.OnClickListener {

    final ScoringCustomActivity activity;

    ScoringCustomRemindClickListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("put_remind", Context.MODE_PRIVATE).edit();
        editor.putBoolean("put_remind_flag", false);
        editor.commit();
    }
}
