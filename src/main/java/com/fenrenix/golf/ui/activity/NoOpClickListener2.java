package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Click listener with an empty body; clicks on its view have no effect.
 */
class NoOpClickListener2
    implements android.view.View.OnClickListener
{
    final CircuseeReportActivity activity;

    NoOpClickListener2(CircuseeReportActivity circuseereportactivity)
    {
        activity = circuseereportactivity;
    }

    public void onClick(View view)
    {
    }
}
