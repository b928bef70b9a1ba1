/*
 * Click listener that moves from the login screen to MainActivity and finishes the login activity,
 * so Back does not return to it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginToMainListener implements android.view.View.OnClickListener
{

    final LoginActivity activity;

    LoginToMainListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The intent is built with the application context, but startActivity is still called on
        // the activity.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
