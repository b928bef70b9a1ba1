/*
 * Scroll listener for the caddy user main list whose two callbacks only forward to
 * RecyclerView.OnScrollListener's own methods, so it adds nothing beyond the base class.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v7.widget.RecyclerView;

class CaddyUserMainScrollListener extends RecyclerView.OnScrollListener {

	final CaddyUserMainActivity activity;
	CaddyUserMainScrollListener(CaddyUserMainActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onScrollStateChanged(RecyclerView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);

	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);
	}
}
