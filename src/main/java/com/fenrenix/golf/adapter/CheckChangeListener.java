/*
 * Records each checkbox toggle into NearbyPlayerAdapter's static checkedStates list, at the row
 * position captured when the listener was bound.
 */
package com.fenrenix.golf.adapter;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final NearbyPlayerAdapter adapter;
    final int position;

    CheckChangeListener(NearbyPlayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NearbyPlayerAdapter.checkedStates.set(position, isChecked);
    }
}
