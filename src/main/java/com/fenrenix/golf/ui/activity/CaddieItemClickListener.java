/*
 * Click handler for one row of the caddy search list: it records the clicked caddy's id on the
 * search activity and opens the caddy detail screen, expecting a result back.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CaddieItemClickListener implements View.OnClickListener {
	final CaddieSearchActivity.CaddyListAdapter adapter;
	final int position;

	CaddieItemClickListener(final CaddieSearchActivity.CaddyListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CaddyDetailActivity.class);
		// position is fixed when the listener is built, so it must still index the same caddyList
		// entry at click time; the caddy itself travels as a Serializable extra under "Caddy".
		adapter.outer.selectedCaddyId = adapter.caddyList.get(position)._id;
		intent.putExtra("Caddy", (Serializable) adapter.caddyList.get(position));
		adapter.outer.startActivityForResult(intent, 110);
	}
}
