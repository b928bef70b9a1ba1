/*
 * Deletes a scoring record once the user confirms the dialog. The entry at the holder's index is
 * looked up in scoringList, and its id is passed to a ScoringListThread that runs behind a waiting
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringListObject;

class ScoringMatchDeleteListener implements DialogInterface.OnClickListener {

    final ScoringDeleteDialogListener holder;

    ScoringMatchDeleteListener(ScoringDeleteDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The holder's index must still point at the same entry in scoringList when the dialog is
        // confirmed.
        String mId = ((ScoringListObject) holder.owner.activity.scoringList.get(holder.index)).get_id();
        Thread thread = holder.owner.activity.new ScoringListThread(mId);
        holder.owner.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
