/*
 * Click listener that does nothing on click and only holds the score submit listener it came from.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TopPhotoNoOpListener implements View.OnClickListener {
	final ScoreSubmitClickListener owner;
	
	TopPhotoNoOpListener(ScoreSubmitClickListener owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {}
}
