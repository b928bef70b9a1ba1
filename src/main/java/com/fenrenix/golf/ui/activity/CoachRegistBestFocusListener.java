/*
 * When bestEdit gains focus its whole text is selected, so typing replaces it, and losing focus
 * changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachRegistBestFocusListener
    implements android.view.View.OnFocusChangeListener
{
    final CoachRegistActivity activity;

    CoachRegistBestFocusListener(CoachRegistActivity coachregistactivity)
    {
        activity = coachregistactivity;
    }

    public void onFocusChange(View view, boolean flag)
    {
        if (flag)
        {
            // The cursor is first placed at the trimmed text length, then selectAll replaces that
            // with a full selection.
            activity.bestEdit.setSelection(activity.bestEdit.getText().toString().trim().length());
            activity.bestEdit.selectAll();
        }
    }
}
