/*
 * Handles the choice made in the action dialog opened by a long click on a scoring record. Choice
 * 0 dismisses the dialog and starts a ScoringListThread for the record's id behind a wait dialog.
 * Any other choice dismisses it and opens a confirmation dialog, whose buttons receive this
 * listener so they can reach owner and index.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringListObject;

/**
 * 删除记分的对话框监听器
 */
class ScoringDeleteDialogListener implements DialogInterface.OnClickListener {
    final ScoringRecordItemLongClickListener owner;
    final int index;

    ScoringDeleteDialogListener(ScoringRecordItemLongClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            dialog.dismiss();
            // The record is looked up by index when the choice is made, so index must still be
            // valid in scoringList at that time.
            String id = ((ScoringListObject) owner.activity.scoringList.get(index)).get_id();
            Thread thread = owner.activity.new ScoringListThread(id);
            owner.activity.startThreadDialog(
                    R.string.common_waiting_please,
                    thread);
            thread.start();
        } else {
            dialog.dismiss();

            AlertDialog.Builder deleteDialog = new AlertDialog.Builder(
                    owner.activity);
            // The title asks "are you sure you want to delete?", with 确定 (confirm) and 取消 (cancel)
            // as the buttons.
            deleteDialog.setTitle("确定删除吗？");

            deleteDialog.setPositiveButton("确定",
                    new ScoringMatchDeleteListener(this)
            );

            deleteDialog.setNegativeButton("取消",
                    new ScoringDeleteDialogDismissListener(this)
            );

            deleteDialog.create().show();
        }
    }
}
