/*
 * A click listener tied to a MainCallNotifyListener; its empty onClick makes a tap do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ChatConnectFailClickListener implements View.OnClickListener {
	final MainCallNotifyListener owner;
	ChatConnectFailClickListener(MainCallNotifyListener owner)
	{
		this.owner = owner;
	}
    public void onClick(View v) {
    }
}
