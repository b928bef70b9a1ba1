/*
 * Keeps the activity's selection maps in step with one applicant row's checkbox. Checking maps the
 * button tag to the applicant id in selected_chock_five and the id to its fivemoney in
 * selected_five, and clears the row's sixCheck. Unchecking removes both entries.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.Applicant;

class HoleInOneCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final HoleInOneActivity.ApplicantAdapter adapter;
    final int position;
    final HoleInOneActivity.ApplicantAdapter.ViewHolder holder;

    HoleInOneCheckChangeListener(HoleInOneActivity.ApplicantAdapter adapter, int position, HoleInOneActivity.ApplicantAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.activity.selected_chock_five.put((String) buttonView.getTag(), ((Applicant) adapter.applicants.get(position))._id);

            // fivemoney is turned into a String by concatenating it with an empty string before it
            // is stored.
            adapter.activity.selected_five.put(((Applicant) adapter.applicants.get(position))._id, ((Applicant) adapter.applicants.get(position)).fivemoney + "");


            // Checking this box unchecks sixCheck, so picking this option leaves the other one
            // off.
            if (holder.sixCheck.isChecked()) {
                holder.sixCheck.setChecked(false);
            }
        } else {

            // The containsKey test guards the removal, so an id that was never stored is simply
            // skipped.
            if (adapter.activity.selected_five.containsKey(((Applicant) adapter.applicants.get(position))._id)) {
                adapter.activity.selected_five.remove(((Applicant) adapter.applicants.get(position))._id);
            }

            // Removal is keyed by the button tag, so each row's tag has to be unique for the two
            // maps to stay consistent.
            adapter.activity.selected_chock_five.remove((String) buttonView.getTag());
        }
    }

}
