/*
 * Click handler that resets the coach filter. Each field of the query object goes back to its zero
 * value, and the first radio button of each filter group is checked again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.RadioButton;

class CoachMainResetListener implements View.OnClickListener {
	final CoachMainActivity activity;

	CoachMainResetListener(final CoachMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.queryCoach.setCoach_sex("0");
		activity.queryCoach.setCoach_Level("0");
		activity.queryCoach.setSeniority("0");
		activity.queryCoach.setCoach_age(0L);
		// The loading flag is raised before the buttons are reset; each button list's entry 0 is
		// cast to RadioButton, so each list must hold at least one RadioButton.
		activity.loading = true;

		((RadioButton) activity.sexButtons.get(0)).setChecked(true);
		((RadioButton) activity.ageButtons.get(0)).setChecked(true);
		((RadioButton) activity.levelButtons.get(0)).setChecked(true);
		((RadioButton) activity.seniorityButtons.get(0)).setChecked(true);

	}
}
