package com.fenrenix.golf.ui.activity;

import android.view.View;

class YoEmptyClickListener implements View.OnClickListener {
	final MainCallNotifyListener owner;
	YoEmptyClickListener(MainCallNotifyListener owner)
	{
		this.owner = owner;
	}
    public void onClick(View v) {
    }
}
