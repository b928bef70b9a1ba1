/*
 * Click listener that opens CoachChooseStudentActivity, using the identity activity held by the
 * given CoachIdentityHandler as both context and launcher.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ChooseStudentClickListener implements View.OnClickListener {

	final CoachIdentityHandler parent;
	
	ChooseStudentClickListener(CoachIdentityHandler parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(parent.identity, CoachChooseStudentActivity.class);
		parent.identity.startActivity(i);

	}

}
