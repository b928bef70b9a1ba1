/*
 * Forwards a tap on a search-history row's delete control to the adapter's delete listener,
 * passing the row position captured at bind time.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener
{
	final SearchHistoryAdapter adapter;
	final int position;
	DeleteClickListener( SearchHistoryAdapter adapter, int p)
	{
		this.adapter = adapter;
		this.position = p;
	}
	@Override
	public void onClick(View v) {

		adapter.deleteListener.onDelete(position);
	}
}
