/*
 * On any click, finishes the BookSiteOrderDetailActivity it was built with, whichever view was
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackListener implements View.OnClickListener{

	final BookSiteOrderDetailActivity activity;

	BackListener(BookSiteOrderDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.finish();
	}
}
