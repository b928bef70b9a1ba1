/*
 * Each instance carries one sex value, and a click writes it as a string into the activity's coach
 * query and sets its loading flag.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachSexClickListener
    implements android.view.View.OnClickListener
{
    final int sex;
    final CoachMainActivity activity;

    CoachSexClickListener(CoachMainActivity coachmainactivity, int i)
    {
        activity = coachmainactivity;
        // The int is stored as given and converted on click, so 1 becomes "1".
        sex = i;
    }

    public void onClick(View view)
    {
        activity.queryCoach.setCoach_sex(String.valueOf(sex));
        activity.loading = true;
    }
}
