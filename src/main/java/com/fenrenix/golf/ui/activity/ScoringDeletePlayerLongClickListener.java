/*
 * On a long press, asks for confirmation before deleting a player. The confirm and cancel
 * listeners both get this listener, which gives them access to the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringDeletePlayerLongClickListener implements View.OnLongClickListener {

	final ScoringActivity activity;
	
	ScoringDeletePlayerLongClickListener(ScoringActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		ScoringRemoveHoleListener confirmListener = new ScoringRemoveHoleListener(this);
		ScoringDeletePlayerCancelListener cancelListener = new ScoringDeletePlayerCancelListener(this);
		activity.showCustomDialog(activity, "", "删除此球友？", "确定","取消",confirmListener,cancelListener);
		// Returning false leaves the long click unconsumed, so the view may still handle the press
		// as a normal click.
		return false;
	}

}
