/*
 * Stores the code for the chosen handicap range on the edit screen, then sets all four radios by
 * hand instead of relying on a radio group.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Picks the handicap range with code 5; the other three ranges are cleared.
 */
class Almost1ClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	Almost1ClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.almostCode = "5";
		// A radio is checked only when it is the same object as almostUnder10Radio, so only that
		// radio ends up true; for example, almost10To20Radio == almostUnder10Radio is false.
		activity.almostUnder10Radio.setChecked(activity.almostUnder10Radio == activity.almostUnder10Radio);
		activity.almost10To20Radio.setChecked(activity.almost10To20Radio == activity.almostUnder10Radio);
		activity.almost20To30Radio.setChecked(activity.almost20To30Radio == activity.almostUnder10Radio);
		activity.radioAlmostOver30.setChecked(activity.radioAlmostOver30 == activity.almostUnder10Radio);
	}
}
