/*
 * Click handler that closes CoachChooseStudentActivity's popup window and then opens
 * CoachEditInfoActivity, leaving the chooser activity running underneath.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class EditInfoClickListener implements View.OnClickListener {
    final CoachChooseStudentActivity activity;

    EditInfoClickListener(CoachChooseStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoachEditInfoActivity.class);
        activity.popupWindow.dismiss();
        activity.startActivity(intent);
    }
}
