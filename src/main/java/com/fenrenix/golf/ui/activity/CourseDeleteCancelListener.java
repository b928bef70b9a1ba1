/*
 * A click listener that does nothing; it keeps the course holder passed in but never reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CourseDeleteCancelListener implements View.OnClickListener
{

    CourseDeleteCancelListener(CourseHolder courseholder)
    {
        holder = courseholder;
    }

    public void onClick(View view)
    {
    }

    final CourseHolder holder;
}
