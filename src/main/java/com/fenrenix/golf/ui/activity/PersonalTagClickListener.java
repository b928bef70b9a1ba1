/*
 * Multi-choice dialog for personal tags. The one checked array is shared by the pre-check loop,
 * the item listener and the OK handler. Cancel therefore leaves the row text as it was, even after
 * boxes were toggled.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The personal tag row: a dialog offers the screen's tags, the ones in the row's text are checked;
 * OK writes the checked tags back to the row, separated by spaces.
 */
class PersonalTagClickListener implements View.OnClickListener {
    final EditPersonalInformationActivity activity;

    PersonalTagClickListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String[] tags = EditPersonalInformationActivity.PERSONAL_TAGS;
        final boolean[] checked = new boolean[tags.length];
        // Padding both ends lets each tag match only as a whole space-separated word. For example,
        // row text "a bc" becomes " a bc ", so tag "b" is not found and stays unchecked even
        // though "bc" contains it.
        String current = " " + activity.personalTagView.getText().toString() + " ";
        for (int i = 0; i < tags.length; i++) {
            checked[i] = current.contains(" " + tags[i] + " ");
        }
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(tags, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Only the array changes here; the row text is written on OK alone.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(activity.getResources().getString(com.fenrenix.golf.R.string.personalConsumeOkStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder text = new StringBuilder();
                        for (int i = 0; i < tags.length; i++) {
                            if (checked[i]) {
                                // A space goes before every tag but the first, so checked tags A
                                // and C give "A C" with no spaces at the ends. No checked tag
                                // gives an empty row.
                                text.append(text.length() == 0 ? "" : " ").append(tags[i]);
                            }
                        }
                        activity.personalTagView.setText(text.toString());
                    }
                })
                .setNegativeButton(activity.getResources().getString(com.fenrenix.golf.R.string.personalConsumeCancelStr), null)
                .show();
    }
}
