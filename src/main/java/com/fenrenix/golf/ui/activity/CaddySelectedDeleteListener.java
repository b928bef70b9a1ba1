/*
 * Removes one selected tag from the caddy registration screen when its delete control is clicked,
 * then refreshes the tag adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddySelectedDeleteListener implements View.OnClickListener {
	final CaddyNewRegisterActivity.TagAdapter adapter;
	final int position;

	CaddySelectedDeleteListener(final CaddyNewRegisterActivity.TagAdapter adapter,
			final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Tags that are not in caddyTypeList are also dropped from allTags. The lookup by position
		// must happen before selTags.remove shifts the list.
		if (!adapter.activity.caddyTypeList.contains(adapter.activity.selTags
				.get(position))) {
			adapter.activity.allTags.remove(adapter.activity.selTags
					.get(position));
		}
		adapter.activity.selTags.remove(position);
		adapter.notifyDataSetChanged();
	}
}
