package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderDetailBackClickListener implements View.OnClickListener{

	final BookSiteOrderDetailActivity activity;

	OrderDetailBackClickListener(BookSiteOrderDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.finish();
	}
}
