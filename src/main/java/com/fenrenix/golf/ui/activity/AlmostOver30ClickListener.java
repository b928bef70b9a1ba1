/*
 * Stores the code for the chosen handicap range on the edit screen, then sets all four radios by
 * hand instead of relying on a radio group.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Picks the handicap range with code 35; the other three ranges are cleared.
 */
class AlmostOver30ClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	AlmostOver30ClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.almostCode = "35";
		// A radio is checked only when it is the same object as radioAlmostOver30, so only that
		// radio ends up true; for example, almostUnder10Radio == radioAlmostOver30 is false.
		activity.almostUnder10Radio.setChecked(activity.almostUnder10Radio == activity.radioAlmostOver30);
		activity.almost10To20Radio.setChecked(activity.almost10To20Radio == activity.radioAlmostOver30);
		activity.almost20To30Radio.setChecked(activity.almost20To30Radio == activity.radioAlmostOver30);
		activity.radioAlmostOver30.setChecked(activity.radioAlmostOver30 == activity.radioAlmostOver30);
	}
}
