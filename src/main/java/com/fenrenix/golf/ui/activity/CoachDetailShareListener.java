/*
 * Share handler for the coach detail screen: it opens ShareQrCodeActivity with type
 * "studentcoachdetail" and the shown coach's id under "_id". Those two extras tell the share
 * screen which coach record to share.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachDetailShareListener implements View.OnClickListener {
        final CoachDetailActivity activity;

        CoachDetailShareListener(CoachDetailActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            // 弹出分享窗口
            Intent intent = new Intent(activity, ShareQrCodeActivity.class);
            intent.putExtra("type", "studentcoachdetail");
            intent.putExtra("_id", activity.coach.getId());
            activity.startActivity(intent);
        }
    }
