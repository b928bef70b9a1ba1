/*
 * Opens ChooseCityActivity from the main screen with request code 12 and the FROM_ACTIVITY extra
 * set to "RESERVE_COURT_ACTIVITY". The chosen result comes back to MainActivity's onActivityResult
 * under that code.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainChooseCityListener implements android.view.View.OnClickListener
{

    final MainActivity activity;

    MainChooseCityListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ChooseCityActivity.class);
        intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
        activity.startActivityForResult(intent, 12);
    }
}
