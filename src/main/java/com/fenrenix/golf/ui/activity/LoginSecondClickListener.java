/*
 * Click listener that dismisses the dialog held by its LoginClickBinder, then passes the same
 * click on to the binder's first listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class LoginSecondClickListener implements View.OnClickListener{

	final LoginClickBinder dialogWrapper;

	LoginSecondClickListener(LoginClickBinder dialogWrapper){
		this.dialogWrapper = dialogWrapper;
	}

	@Override
	public void onClick(View clickView){
		dialogWrapper.holder.dismiss();
		dialogWrapper.firstClickListener.onClick(clickView);
	}
}
