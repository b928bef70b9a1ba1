/*
 * Binds click listeners to the two buttons of a dialog on the opinion feedback screen, holding the
 * activity and the caller's left and right listeners alongside.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.widget.ViewClickBinder;

class DialogHolder implements ViewClickBinder{

	final OpinionFeedbackActivity activity;
	final View.OnClickListener leftListener;
	final View.OnClickListener rightListener;

	DialogHolder(OpinionFeedbackActivity activity, View.OnClickListener leftListener,
			View.OnClickListener rightListener){
		this.activity = activity;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	@Override
	public void bindFirstButton(View param){
		// Both bound listeners get this holder, so they can reach the activity and the stored
		// listeners through it.
		param.setOnClickListener(new PopupConfirmClickListener(this));
	}

	@Override
	public void bindSecondButton(View param){
		param.setOnClickListener(new DialogConfirmListener(this));
	}
}
