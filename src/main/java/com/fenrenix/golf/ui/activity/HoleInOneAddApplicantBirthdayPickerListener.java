package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens a date picker titled "请选择生日" (please choose a birthday) and uses the activity's
 * birthdayView as the listener for the chosen date.
 */
class HoleInOneAddApplicantBirthdayPickerListener implements View.OnClickListener {

    final HoleInOneAddApplicantActivity activity;

    HoleInOneAddApplicantBirthdayPickerListener(HoleInOneAddApplicantActivity activity) {
        this.activity = activity;
    }

    // 日期选择器响应点击事件
    @Override
    public void onClick(View v) {
        // The picker first shows 1 January 1961. Each click creates and shows a new dialog.
        DatePickerDialog dpd = new DatePickerDialog(activity, activity.birthdayView,
                1961,
                0, // 月份是从零数起的
                1 // 日
        );

        dpd.setTitle("请选择生日");
        dpd.show();
    };

}
