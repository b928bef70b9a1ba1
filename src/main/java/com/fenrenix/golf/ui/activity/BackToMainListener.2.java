package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BackToMainListener implements View.OnClickListener {
	final ScoringMatchOutsHandler owner;

	BackToMainListener(ScoringMatchOutsHandler owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Finishing after starting MainActivity removes this screen from the back stack.
		Intent intent = new Intent(owner.activity, MainActivity.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}

}
