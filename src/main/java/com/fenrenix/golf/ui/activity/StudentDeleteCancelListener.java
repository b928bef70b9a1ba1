/*
 * Cancel click of a student-delete prompt; it does nothing, and the holder it keeps is never read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentDeleteCancelListener implements View.OnClickListener
{

    StudentDeleteCancelListener(CoachOrderHolder coachorderholder)
    {
        holder = coachorderholder;
    }

    public void onClick(View view)
    {
    }

    final CoachOrderHolder holder;
}
