/*
 * Updates the running price when an applicant row's checkbox toggles. On check it records the
 * applicant in the activity's tenMoneyApplicants map and sixCheckedIds, clears the same row's
 * fiveCheckBox and recomputes price. On uncheck it removes those entries and recomputes. All
 * shared state is on the activity, reached through adapter.activity; fiveMoneyApplicants is only
 * read here. After either branch, a selection that is empty in both maps hides the cost detail
 * view and resets the pay view colour.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import com.fenrenix.golf.R;

/**
 * One instance is bound to one row: position and holder are fixed when the listener is built, so
 * each callback reads adapter.applicants at that position.
 */
class ApplicantCheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final HoleInOneWebActivity.ApplicantAdapter adapter;
    final int position;
    final HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder;

    ApplicantCheckChangeListener(HoleInOneWebActivity.ApplicantAdapter adapter, int position, HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked == true) {
            // Keyed by the applicant _id, so checking the same applicant again overwrites its
            // entry rather than adding a second one; the value is tenmoney as a string.
            adapter.activity.tenMoneyApplicants.put(adapter.applicants.get(position)._id, adapter.applicants.get(position).tenmoney + "");
            // The checkbox tag maps to the applicant id, so the uncheck branch can drop the entry
            // by the same tag.
            adapter.activity.sixCheckedIds.put((String) buttonView.getTag(), adapter.applicants.get(position)._id);
            // If the five box has a change listener, it runs inside setChecked, before the price
            // below is computed, so the price sees any map changes it makes.
            if (holder.fiveCheckBox.isChecked()) {
                holder.fiveCheckBox.setChecked(false);
            }
            // This row's fivemoney and tenmoney act as unit prices for every selected applicant:
            // fivemoney 50 with two five entries and tenmoney 100 with one ten entry gives 50*2 +
            // 100*1 = 200.
            adapter.activity.price = adapter.applicants.get(position).fivemoney * adapter.activity.fiveMoneyApplicants.size() + adapter.applicants.get(position).tenmoney * adapter.activity.tenMoneyApplicants.size();
            adapter.activity.totalCostView.setText(adapter.activity.price + "");
            adapter.activity.totalCostDetailView.setVisibility(View.VISIBLE);
            adapter.activity.payView.setBackgroundColor(adapter.activity.getResources().getColor(R.color.default_color));
            adapter.activity.totalCostDetailView.setText("" + adapter.applicants.get(position).fivemoney + "" + adapter.activity.fiveMoneyApplicants.size() + "" + adapter.applicants.get(position).tenmoney + "" + adapter.activity.tenMoneyApplicants.size() + "");
        } else {
            // Only removes when the id is present, so unchecking an applicant that was never added
            // leaves the map as it was.
            if (adapter.activity.tenMoneyApplicants.containsKey(adapter.applicants.get(position)._id)) {
                adapter.activity.tenMoneyApplicants.remove(adapter.applicants.get(position)._id);
            }
            adapter.activity.sixCheckedIds.remove((String) buttonView.getTag());
            // Same formula after removal: with fivemoney 50, one five entry and the ten map now
            // empty, the price becomes 50.
            adapter.activity.price = adapter.applicants.get(position).fivemoney * adapter.activity.fiveMoneyApplicants.size() + adapter.applicants.get(position).tenmoney * adapter.activity.tenMoneyApplicants.size();
            adapter.activity.totalCostView.setText(adapter.activity.price + "");
            adapter.activity.totalCostDetailView.setVisibility(View.VISIBLE);
            adapter.activity.totalCostDetailView.setText("" + adapter.applicants.get(position).fivemoney + "" + adapter.activity.fiveMoneyApplicants.size() + "" + adapter.applicants.get(position).tenmoney + "" + adapter.activity.tenMoneyApplicants.size() + "");
        }

        // A zero sum means nothing is selected in either map, so the detail is hidden after either
        // branch.
        if (adapter.activity.fiveMoneyApplicants.size() + adapter.activity.tenMoneyApplicants.size() == 0) {
            adapter.activity.totalCostDetailView.setVisibility(View.GONE);
            adapter.activity.payView.setBackgroundColor(Color.parseColor(""));
        }

    }

}
