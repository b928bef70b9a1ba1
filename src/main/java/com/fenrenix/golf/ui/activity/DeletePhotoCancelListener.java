package com.fenrenix.golf.ui.activity;

import android.view.View;

class DeletePhotoCancelListener implements View.OnClickListener{

	final ScoringShowDeleteListener holder;

	DeletePhotoCancelListener(ScoringShowDeleteListener holder){
		this.holder = holder;
	}

	@Override
	public void onClick(View v){
	}
}
