/*
 * On click, calls the main activity's chooseCity method, with no other work done here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainMenuClickListener
    implements android.view.View.OnClickListener
{
    final MainActivity activity;

    MainMenuClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        activity.chooseCity();
    }
}
