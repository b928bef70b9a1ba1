/*
 * Handles messages for StudentSelectCoachActivity. Message 1004 either shows the unfinished-order
 * dialog or returns the chosen filters to the caller and closes. Message 1002 fills the site list
 * from a BundleScoringSite. Other message codes are ignored, and each handled path closes the
 * async dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.util.StringUtils;

class StudentSelectCoachHandler extends Handler {
    final StudentSelectCoachActivity activity;

    StudentSelectCoachHandler(StudentSelectCoachActivity activity) {
        this.activity = activity;
    }

        public void handleMessage(Message message) {
            switch (message.what) {
                case 1004:
                    // When hasMore is set the activity stays open and sets no result; only the
                    // unfinished-order dialog is shown.
                    if(activity.hasMore) {
                        activity.dismissAsyncDialog();
                        activity.showUnfinishedOrderDialog();
                        break;
                    }

                    String text = (String)message.obj;
                    activity.dismissAsyncDialog();
                    // The message text is optional; a blank or absent one skips the toast but the
                    // result is still returned.
                    if(!StringUtils.isBlank(text)) {
                        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
                    }

                    // The four filters are joined with commas in a fixed order: sex, coachLevel,
                    // ageType, coachAgeType; values 1, 2, 0 and 3 give "1,2,0,3".
                    String conStr = activity.sex + "," + activity.coachLevel + "," + activity.ageType + "," + activity.coachAgeType;
                    Intent intent = new Intent();
                    intent.putExtra("conStr", conStr);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
                // Last case of the switch, so it needs no break.
                case 1002:
                    BundleScoringSite scoringSite = (BundleScoringSite)message.obj;
                    activity.sites = scoringSite.getScoringSites();
                    activity.selectedSite = scoringSite.getScoringSite();
                    // The dialog is closed only after the site names are added.
                    activity.addSiteNames(activity.sites);
                    activity.dismissAsyncDialog();
            }
        }
}
