/*
 * Click handler on CoachEditInfoActivity that records the female choice in the shared coachSex
 * field and updates both sex icons.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CoachEditInfoFemaleClickListener implements View.OnClickListener {
    private final CoachEditInfoActivity activity;

    CoachEditInfoFemaleClickListener(final CoachEditInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores sex code "2" and swaps the two icon images to match.
     */
    @Override
    public void onClick(View paramView) {
        // Only activity state changes here; this click sends and saves nothing.
        activity.coachSex = "2";
        activity.maleIcon.setImageResource(R.drawable.coach_sex_button);
        activity.femaleIcon.setImageResource(R.drawable.coach_sex_button1);
    }
}
