/*
 * Works on the static labelViews and inputViews arrays of PersonalInformationActivity, which every
 * instance shares. The two arrays are matched by index and must have the same length. Each input
 * sits over its label, and only one is visible at a time.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * A label of the personal information screen: position 0-7 opens its input and closes the others;
 * -1 (birthday row, age) closes every input and opens the date picker.
 */
class EditClickListener implements View.OnClickListener {
    final PersonalInformationActivity activity;
    final int position;

    EditClickListener(PersonalInformationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Before the dialog opens, open edits are first copied to their labels by
        // syncEditsToLabels; the dialog id is 1.
        if (position == -1) {
            activity.syncEditsToLabels();
            activity.showDialog(1);
            return;
        }
        for (int i = 0; i < PersonalInformationActivity.labelViews.length; i++) {
            if (i == position) {
                PersonalInformationActivity.labelViews[i].setVisibility(View.INVISIBLE);
                PersonalInformationActivity.inputViews[i].setVisibility(View.VISIBLE);
                // The input is seeded with the trimmed label text, and the cursor is placed at its
                // end.
                PersonalInformationActivity.inputViews[i].setText(PersonalInformationActivity.labelViews[i].getText().toString().trim());
                PersonalInformationActivity.inputViews[i].setSelection(PersonalInformationActivity.inputViews[i].length());
            } else {
                PersonalInformationActivity.labelViews[i].setVisibility(View.VISIBLE);
                PersonalInformationActivity.inputViews[i].setVisibility(View.INVISIBLE);
                // An emptied input gets the label's text back rather than clearing the label.
                // Otherwise the trimmed input becomes the label: input " Tim " turns label "Tom"
                // into "Tim".
                if (PersonalInformationActivity.inputViews[i].getText().length() == 0) {
                    PersonalInformationActivity.inputViews[i].setText(PersonalInformationActivity.labelViews[i].getText().toString().trim());
                } else {
                    PersonalInformationActivity.labelViews[i].setText(PersonalInformationActivity.inputViews[i].getText().toString().trim());
                }
            }
        }
    }
}
