/*
 * Toggles a contact's check mark and its selected flag when a ContactsAdapter row is tapped.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class ItemCheckListener implements View.OnClickListener {
    final ContactsAdapter owner;

    ItemCheckListener(ContactsAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        int index = Integer.parseInt(view.getTag().toString());

        // 当用户选择到该Item时
        if (!this.owner.selected[index]) {
            this.owner.checkBoxes[index].setSelected(true);
        } else {
            this.owner.checkBoxes[index].setSelected(false);
        }
        // The flag flips after the view is set, so both end in the new state together.
        this.owner.selected[index] = !this.owner.selected[index];
    }
}
