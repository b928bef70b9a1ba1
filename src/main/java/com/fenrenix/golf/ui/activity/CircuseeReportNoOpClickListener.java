/*
 * Click listener tied to the report screen whose onClick does nothing, so a click on its view has
 * no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeReportNoOpClickListener
    implements android.view.View.OnClickListener
{
    final CircuseeReportActivity activity;

    CircuseeReportNoOpClickListener(CircuseeReportActivity circuseereportactivity)
    {
        activity = circuseereportactivity;
    }

    public void onClick(View view)
    {
    }
}
