/*
 * Submits the edited personal info on click; all of the work is done in the activity's submitInfo.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalEditInfoClickListener  implements View.OnClickListener
{

    PersonalEditInfoClickListener(PersonalEditInfoActivity personaleditinfoactivity)
    {
        activity = personaleditinfoactivity;
    }

    public void onClick(View view)
    {
        activity.submitInfo();
    }

    final PersonalEditInfoActivity activity;
}
