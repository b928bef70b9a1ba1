/*
 * Shows a single-choice dialog of the activity's site names, with the first one preselected.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class InputResultsClickListener implements View.OnClickListener {

	final InputResultsActivity activity;

	InputResultsClickListener(InputResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Copied once and shared with ItemPickDialogListener, so a picked index maps to the same
		// name shown in the list.
		final String[] array = activity.siteNames.toArray(new String[0]);
		// "确定" sits in the negative slot with ScoringStartDialogListener, while "取消" uses the
		// positive slot with a null listener, which just closes the dialog.
		new AlertDialog.Builder(activity).setTitle("请选择您的开球场")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(array, 0, new ItemPickDialogListener(this, array))
				.setNegativeButton("确定", new ScoringStartDialogListener(this))
				.setPositiveButton("取消", null).show();

	}

}
