/*
 * Keeps a reference to its CaddyRegisterDeletePhotoClickListener owner and consumes clicks without
 * acting on them.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpOwnerClickListener implements View.OnClickListener
{

	final CaddyRegisterDeletePhotoClickListener owner;
	
	NoOpOwnerClickListener(CaddyRegisterDeletePhotoClickListener a)
	{
		this.owner = a;
	}

	public void onClick(View v)
	{
	}

}
