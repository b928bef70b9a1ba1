/*
 * Keeps the activity's selected_six and selected_chock_six maps in step with one applicant row's
 * checkbox. Checking it records the applicant's _id against its tenmoney as text, and the box's
 * tag against the _id. It then unchecks the row's five box. Unchecking removes both entries.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.entity.Applicant;

class HoleInOneSixCheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	final HoleInOneActivity.ApplicantAdapter outer;
	/**
	 * position indexes the adapter's applicants list and is fixed when the listener is made, so a
	 * reused row needs a new listener.
	 */
	final int position;
	final HoleInOneActivity.ApplicantAdapter.ViewHolder holder;
	HoleInOneSixCheckChangeListener(HoleInOneActivity.ApplicantAdapter outer, int position, HoleInOneActivity.ApplicantAdapter.ViewHolder holder)
	{
		this.outer = outer;
		this.position = position;
		this.holder = holder;
	}
	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isCheck) {
		if (isCheck) {
			// tenmoney + "" stores the value as a string; 100 becomes "100".
			outer.activity.selected_six.put(((Applicant) outer.applicants.get(position))._id, ((Applicant) outer.applicants.get(position)).tenmoney + "");
			outer.activity.selected_chock_six.put((String)cb.getTag(), ((Applicant) outer.applicants.get(position))._id);
			// the two options exclude each other
			if (holder.fiveCheck.isChecked()) {
				// setChecked(false) also fires the five box's own change listener, if one is set.
				holder.fiveCheck.setChecked(false);
			}
		}else {
			if(outer.activity.selected_six.containsKey(((Applicant) outer.applicants.get(position))._id)) {
				outer.activity.selected_six.remove(((Applicant) outer.applicants.get(position))._id);
			}
			// The tag must be the same String used when checking, or the entry stays in the map.
			outer.activity.selected_chock_six.remove((String)cb.getTag());
		}
	}
}
