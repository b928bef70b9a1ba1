package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Click handler with an empty body, so a click has no effect.
 */
class AlipayHostNoOpClickListener implements View.OnClickListener {
	final AlipayHostActivity host;

	AlipayHostNoOpClickListener(AlipayHostActivity hostActivity) {
		host = hostActivity;
	}

	@Override
	public void onClick(View view) {
	}
}
