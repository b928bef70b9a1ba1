/*
 * Click handler that opens MainActivity from the activity held by a LogoutHolder, then finishes
 * that activity so it leaves the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BackToMainListener implements View.OnClickListener {

	final LogoutHolder owner;

	BackToMainListener(LogoutHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, MainActivity.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}

}
