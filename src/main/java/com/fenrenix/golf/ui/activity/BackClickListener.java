package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final HoleInOneWebActivity activity;

	BackClickListener(HoleInOneWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.finish();
	}
}
