/*
 * Click handler reached through the main drawer listener that opens the login screen from the
 * drawer's activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {

    private final MainDrawerClickListener owner;

    LoginClickListener(MainDrawerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        // CLEAR_TOP means that if a login activity is already in the task, the activities above it
        // are closed and it is reused, not stacked a second time.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
    }
}
