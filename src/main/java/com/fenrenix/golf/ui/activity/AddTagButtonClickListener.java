/*
 * A click on the add-tag button runs showCustomDialog first and then shows the activity's dialog
 * field, reached through the tag adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AddTagButtonClickListener implements View.OnClickListener{

	final SelTagActivity.TagAdapter holder;

	AddTagButtonClickListener(SelTagActivity.TagAdapter holder){
		this.holder = holder;
	}

	@Override
	public void onClick(View v){
		holder.activity.showCustomDialog();
		holder.activity.dialog.show();
	}
}
