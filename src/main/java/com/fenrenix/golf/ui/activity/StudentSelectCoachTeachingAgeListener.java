/*
 * Applies the teaching-age choice from a list dialog: shows it in the coach age label and maps it
 * to coachAgeType, from 0 for "不限" (no limit) up to 5 for "12年以上" (over 12 years).
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class StudentSelectCoachTeachingAgeListener implements DialogInterface.OnClickListener {
    final StudentSelectCoachActivity activity;
    final String[] items;

    StudentSelectCoachTeachingAgeListener(StudentSelectCoachActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.coachAgeText.setText("教龄 " + items[which]);
        // Choosing "3-6", for example, shows "教龄 3-6" and sets type 2. An item that matches none
        // of these changes the label but keeps the previous type.
        if (items[which].equals("不限")) {
            activity.coachAgeType = 0;
        } else if (items[which].equals("1-3")) {
            activity.coachAgeType = 1;
        } else if (items[which].equals("3-6")) {
            activity.coachAgeType = 2;
        } else if (items[which].equals("6-9")) {
            activity.coachAgeType = 3;
        } else if (items[which].equals("9-12")) {
            activity.coachAgeType = 4;
        } else if (items[which].equals("12年以上")) {
            activity.coachAgeType = 5;
        }
    }
}
