/*
 * A click listener with an empty body, so a click on its view has no effect here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainActivityEmptyClickListener  implements View.OnClickListener
{

    MainActivityEmptyClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
    }

    final MainActivity activity;
}
