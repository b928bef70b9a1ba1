/*
 * Opens a non-cancelable text-input dialog over a CoachMyVideoPlayer.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class RemarkDialogClickListener implements View.OnClickListener
{

	final String text;
	final CoachMyVideoPlayer player;
	
	RemarkDialogClickListener(final CoachMyVideoPlayer player, final String text)
	{
		this.player = player;
		this.text = text;
	}
	
	@Override
	public void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(player);
		// Every click stores a fresh EditText in player.commentInput, so code that reads that
		// field sees the current dialog's input. Because of setCancelable(false), only the two
		// buttons can close the dialog.
		player.commentInput = new EditText(player);
		builder.setView(player.commentInput);
		builder.setTitle("说些什么......");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new EmptyTextCheckDialogListener(this));
		builder.setNegativeButton("取消", new DialogDismissListener(this));
		builder.show();
	}

}
