/*
 * Opens the detail screen for the caddy at a fixed list position. It records that caddy's _id on
 * the activity as selectedCaddyId, passes the caddy object as a Serializable extra, and waits for
 * a result under request code 110.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CaddyUserItemClickListener implements View.OnClickListener {
	final CaddyUserMainActivity.CaddyAdapter holder;
	final int position;

	CaddyUserItemClickListener(CaddyUserMainActivity.CaddyAdapter holder, int position) {
		super();
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.context, CaddyDetailActivity.class);
		holder.activity.selectedCaddyId = holder.caddies.get(position)._id;
		intent.putExtra("Caddy", (Serializable) holder.caddies.get(position));
		holder.activity.startActivityForResult(intent, 110);
	}

}
