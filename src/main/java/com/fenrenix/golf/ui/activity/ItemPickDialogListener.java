/*
 * Puts the entry tapped in a list dialog into the results screen's site text field.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ItemPickDialogListener implements DialogInterface.OnClickListener {
    final InputResultsClickListener owner;
    final String[] items;

    ItemPickDialogListener(InputResultsClickListener owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used as an index into items, so items must be in the same order as the dialog's
        // list.
        owner.activity.siteText.setText(items[which]);
    }
}
