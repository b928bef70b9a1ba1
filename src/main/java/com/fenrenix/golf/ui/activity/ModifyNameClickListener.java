/*
 * Opens ModifyUserNameActivity from the user info screen, passing the current name in the "name"
 * extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ModifyNameClickListener implements View.OnClickListener {
    final PersonModifyUserInfoActivity activity;

    ModifyNameClickListener(PersonModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ModifyUserNameActivity.class);
        // activity.user must be non-null at click time, or getName throws.
        intent.putExtra("name", activity.user.getName());
        activity.startActivity(intent);
    }
}
