/*
 * Starts the site detail query of the booking stadium screen when the attached view is clicked;
 * the listener holds only that activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StadiumDetailsClickListener implements View.OnClickListener
{

    final BookDetailsStadiumActivity activity;

    StadiumDetailsClickListener(BookDetailsStadiumActivity bookdetailsstadiumactivity)
    {
        activity = bookdetailsstadiumactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startSiteDetailQuery();
    }
}
