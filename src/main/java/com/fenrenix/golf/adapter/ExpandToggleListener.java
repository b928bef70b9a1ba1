/*
 * Toggles the course abstract of one CourseAdapter row when its header is tapped, updating both
 * the shown views and that course's detailFlag.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

import com.fenrenix.golf.R;

class ExpandToggleListener implements View.OnClickListener {
    final CourseAdapter adapter;
    final CourseAdapter.ItemHolder holder;
    final int position;

    ExpandToggleListener(CourseAdapter adapter, CourseAdapter.ItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The current visibility decides the direction. The flag is written too, so the state
        // survives when the row is rebound.
        if (View.VISIBLE == this.holder.detailView.getVisibility()) {
            this.adapter.courses.get(this.position).setDetailFlag(false);
            this.holder.arrowView.setImageResource(R.drawable.coach_studentdetails_lowerarrow);
            this.holder.detailView.setVisibility(View.GONE);
        } else {
            this.adapter.courses.get(this.position).setDetailFlag(true);
            this.holder.arrowView.setImageResource(R.drawable.coach_studentdetails_upperarrow);
            this.holder.detailView.setVisibility(View.VISIBLE);
        }
    }
}
