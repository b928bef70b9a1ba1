/*
 * Delegates the click to MemberShipReleaseActivity.submit() with no checks of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ReleaseClickListener implements View.OnClickListener
{

	final MemberShipReleaseActivity activity;
	
	ReleaseClickListener(MemberShipReleaseActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		activity.submit();
	}

}
