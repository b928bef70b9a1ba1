/*
 * About item on MySetActivity: opens AboutGolfActivity, and the settings screen stays in the back
 * stack because it is not finished.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MySetAboutGolfClickListener implements View.OnClickListener {
    final MySetActivity owner;

    MySetAboutGolfClickListener(MySetActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, AboutGolfActivity.class);
        owner.startActivity(intent);
    }
}
