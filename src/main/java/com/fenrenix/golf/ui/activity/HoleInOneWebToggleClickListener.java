/*
 * Flips the row's sixCheckBox each time the attached view is clicked, making that view a toggle
 * for the checkbox. setChecked also fires any change listener set on the box when the state
 * changes.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebToggleClickListener implements View.OnClickListener {

    final HoleInOneWebActivity.ApplicantAdapter adapter;
    final HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder;
    HoleInOneWebToggleClickListener(HoleInOneWebActivity.ApplicantAdapter adapter, HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.sixCheckBox.isChecked()) {
            holder.sixCheckBox.setChecked(false);
        } else {
            holder.sixCheckBox.setChecked(true);
        }
    }
}
