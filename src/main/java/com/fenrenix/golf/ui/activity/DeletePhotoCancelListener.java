/*
 * Cancel listener that keeps a reference to its holder and does nothing when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DeletePhotoCancelListener implements View.OnClickListener{

	final View.OnClickListener holder;

	DeletePhotoCancelListener(View.OnClickListener holder){
		this.holder = holder;
	}

	@Override
	public void onClick(View v){
	}
}
