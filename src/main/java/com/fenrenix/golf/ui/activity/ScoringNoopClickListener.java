/*
 * Empty click listener that only holds the StudentCoachCallClickListener it was given; clicking
 * its view does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringNoopClickListener implements View.OnClickListener {

	final StudentCoachCallClickListener owner;
	
	ScoringNoopClickListener(StudentCoachCallClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
