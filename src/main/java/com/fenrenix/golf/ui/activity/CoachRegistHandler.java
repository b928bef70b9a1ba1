/*
 * Closes the coach registration screen once a background result message arrives. Code 1005 records
 * coach auth as "1" under "Member-Coach-Auth" in the shared default preferences, and code 1006
 * records "0". Both codes dismiss the progress dialog, set a result and then finish the activity,
 * while any other code is ignored and leaves the screen open.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;

class CoachRegistHandler extends Handler {
    final CoachRegistActivity activity;

    CoachRegistHandler(CoachRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1005:
                activity.dismissThreadDialog();
                SharedPreferences sp = GolfHousekeeper.defaultPrefs;
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Member-Coach-Auth", "1");
                editor.commit();
                // For 1005, RESULT_OK is set only when regType is 0; other registration types
                // finish without this handler setting a result.
                if (activity.regType == 0) {
                    activity.setResult(Activity.RESULT_OK);
                }
                break;
            case 1006:
                activity.dismissThreadDialog();
                SharedPreferences sp2 = GolfHousekeeper.defaultPrefs;
                SharedPreferences.Editor editor2 = sp2.edit();
                editor2.putString("Member-Coach-Auth", "0");
                editor2.commit();
                activity.setResult(Activity.RESULT_OK);
                break;
            default:
                return;
        }
        // Only 1005 and 1006 reach this line, because the default branch returns first.
        activity.finish();
    }
}
