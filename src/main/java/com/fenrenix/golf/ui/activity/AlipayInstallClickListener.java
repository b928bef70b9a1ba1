/*
 * Click listener held by a CircuseeFriendDetailHandler; its onClick does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AlipayInstallClickListener implements View.OnClickListener {
	final CircuseeFriendDetailHandler host;

	AlipayInstallClickListener(CircuseeFriendDetailHandler hostActivity) {
		host = hostActivity;
	}

	@Override
	public void onClick(View view) {
	}
}
