/*
 * Opens LoginActivity from the context of the activity-item listener that created this object.
 * FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task forward and closes the
 * activities above it.
 */
package com.fenrenix.golf.ui.util;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.ui.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final ActivitiesItemClickListener owner;
    LoginClickListener(ActivitiesItemClickListener owner){
        this.owner=owner;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.context.startActivity(intent);
    }
}
