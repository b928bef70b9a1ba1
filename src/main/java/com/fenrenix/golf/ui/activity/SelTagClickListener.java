package com.fenrenix.golf.ui.activity;

import android.view.View;

class SelTagClickListener implements View.OnClickListener{

	final SelTagActivity.TagAdapter holder;

	SelTagClickListener(SelTagActivity.TagAdapter holder){
		this.holder = holder;
	}

	@Override
	public void onClick(View v){
		holder.activity.prepareDialog();
		holder.activity.dialog.show();
	}
}
