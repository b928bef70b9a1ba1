/*
 * OK click of the comment-submitted dialog: finishes the screen that the owning message handler
 * belongs to.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class SubmitCommentSuccessListener implements DialogInterface.OnClickListener
{

	final BookCommentMessageHandler owner;
	
	SubmitCommentSuccessListener(BookCommentMessageHandler b)
	{
		this.owner = b;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		owner.activity.finish();
	}

}
