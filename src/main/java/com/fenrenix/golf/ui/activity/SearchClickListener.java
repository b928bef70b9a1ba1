/*
 * Opens BookSiteSearchActivity from BookSiteActivity on each click, passing no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener
{

	final BookSiteActivity activity;
	
	SearchClickListener(BookSiteActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, BookSiteSearchActivity.class);
		activity.startActivity(intent);
	}

}
