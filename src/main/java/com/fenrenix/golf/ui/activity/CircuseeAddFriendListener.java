/*
 * Opens CircuseeAddFriendActivity on click. The intent is built from the application context but
 * launched through the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseeAddFriendListener implements View.OnClickListener {
    final CircuseeActivity activity;

    CircuseeAddFriendListener(CircuseeActivity circuseeActivity) {
        this.activity = circuseeActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), CircuseeAddFriendActivity.class);
        activity.startActivity(intent);
    }
}
