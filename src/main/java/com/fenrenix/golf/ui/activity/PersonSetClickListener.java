/*
 * Opens PersonModifyUserInfoActivity from the settings screen with a plain startActivity, so no
 * result comes back and settings stays beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class PersonSetClickListener implements View.OnClickListener {

    final MySetActivity activity;

    PersonSetClickListener(MySetActivity mySetActivity) {
        this.activity = mySetActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PersonModifyUserInfoActivity.class);
        this.activity.startActivity(intent);

    }

}
