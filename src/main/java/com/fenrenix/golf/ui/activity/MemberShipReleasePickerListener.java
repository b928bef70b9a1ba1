/*
 * Shows the chosen remaining-validity option in validityView and closes the picker; only the first
 * index is used, and cancelling does nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.picker.OptionPickerView;

// 会员卡快速发布-剩余有效期选择
class MemberShipReleasePickerListener implements OptionPickerView.OnOptionSelectListener {

	final MemberShipReleaseActivity activity;

	MemberShipReleasePickerListener(MemberShipReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSelect(int index1, int index2) {
		// The option is cast to CharSequence, so validityOptions must hold text values.
		activity.validityView.setText((CharSequence) activity.validityOptions.get(index1));
		activity.validityPicker.dismiss();
		return false;
	}

	@Override
	public boolean onCancel() {
		return false;
	}
}
