/*
 * Sends the user from the coach identity screen to LoginActivity and closes the coach identity
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginListener implements View.OnClickListener {

    final CoachIdentity activity;

    LoginListener(CoachIdentity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 从教练身份跳转到login界面
        Intent intent2 = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP finishes the activities above an existing LoginActivity in this task rather
        // than stacking another one on them.
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent2);
        activity.finish();
    }
}
