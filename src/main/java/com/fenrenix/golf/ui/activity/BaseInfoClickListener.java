/*
 * Opens PersonalEditInfoActivity for the user shown by PersonModifyUserInfoActivity, passing that
 * user as the Serializable extra "user".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BaseInfoClickListener implements View.OnClickListener
{

    final PersonModifyUserInfoActivity activity;

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, PersonalEditInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("user", activity.user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    BaseInfoClickListener(PersonModifyUserInfoActivity activity1)
    {
        activity = activity1;
    }
}
