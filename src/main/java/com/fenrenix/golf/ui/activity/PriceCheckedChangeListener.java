package com.fenrenix.golf.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Takes the checked price option; the next load then uses the filter.
 */
class PriceCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final DatingGameActivity activity;

	PriceCheckedChangeListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton checked = (RadioButton) group.findViewById(checkedId);
		activity.price = checked == null ? null : checked.getText().toString();
		activity.needsReload = true;
	}
}
