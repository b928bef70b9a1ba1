/*
 * Stores the code for the chosen handicap range on the edit screen, then sets all four radios by
 * hand instead of relying on a radio group.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Picks the handicap range with code 15; the other three ranges are cleared.
 */
class Almost2ClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	Almost2ClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.almostCode = "15";
		// A radio is checked only when it is the same object as almost10To20Radio, so only that
		// radio ends up true; for example, almostUnder10Radio == almost10To20Radio is false.
		activity.almostUnder10Radio.setChecked(activity.almostUnder10Radio == activity.almost10To20Radio);
		activity.almost10To20Radio.setChecked(activity.almost10To20Radio == activity.almost10To20Radio);
		activity.almost20To30Radio.setChecked(activity.almost20To30Radio == activity.almost10To20Radio);
		activity.radioAlmostOver30.setChecked(activity.radioAlmostOver30 == activity.almost10To20Radio);
	}
}
