/*
 * Selects all of the price field's text when it gains focus, so typing replaces the old price.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

//手动设置获得焦点，全选
class CoachRegistPriceFocusListener implements View.OnFocusChangeListener {
	final CoachRegistActivity activity;
	
	CoachRegistPriceFocusListener(final CoachRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 此处为得到焦点时的处理内容
			 activity.priceEdit.setSelection(activity.priceEdit.getText().toString().trim().length());   
			 // selectAll runs after setSelection, so the full selection replaces the cursor
			 // placement.
			 activity.priceEdit.selectAll();
		}
	}
}
