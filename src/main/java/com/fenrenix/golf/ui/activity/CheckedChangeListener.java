/*
 * Keeps one reason box checked at a time on the report screen: checking the box at index asks the
 * activity to uncheck the rest.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CircuseeReportActivity activity;
    final int index;

    CheckedChangeListener(CircuseeReportActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean e) {
        // Unchecking a box does nothing, so clearing one never touches the others.
        if (e) {
            activity.uncheckOthers(activity.reasonBoxes[index]);
        }
    }

}
