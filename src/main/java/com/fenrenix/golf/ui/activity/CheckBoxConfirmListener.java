/*
 * Checks the given check box and then dismisses the given dialog in a single click, acting as the
 * confirm action of that dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

/**
*<p>Title: CheckBoxConfirmListener</p>
*<p>Description: 勾选复选框并关闭对话框点击监听器</p>
*
*/
class CheckBoxConfirmListener implements View.OnClickListener
{
	
	final HoleInOneApplicantDetailActivity activity;

	final CheckBox checkBox;

	final Dialog dialog;

	CheckBoxConfirmListener(HoleInOneApplicantDetailActivity activity, CheckBox checkBox, Dialog dialog)
	{
		this.activity = activity;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		checkBox.setChecked(true);
	    dialog.dismiss();
	}
}
