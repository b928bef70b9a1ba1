/*
 * Click listener that closes the activity's call dialog, checking isShowing first so a click while
 * it is hidden does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachStudentDismissListener implements android.view.View.OnClickListener
{

    final CoachStudentDetailActivity activity;

    CoachStudentDismissListener(CoachStudentDetailActivity coachstudentdetailactivity)
    {
        activity = coachstudentdetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.callDialog.isShowing())
        {
            activity.callDialog.dismiss();
        }
    }
}
