package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class SubmitCommentFailListener implements DialogInterface.OnClickListener
{

	final BookCommentMessageHandler owner;

	SubmitCommentFailListener(BookCommentMessageHandler b)
	{
		this.owner = b;
	}

	/**
	 * The failure dialog only closes, so the member can submit again.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
