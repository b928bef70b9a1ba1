/*
 * Delete action for a row in the scoring list. A record with an empty circusee id is removed
 * locally at once and its scoring files are cleared. Otherwise a DeleteCircuseeThread is started
 * for that id behind a wait dialog, and the row index is kept for when the result arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MyScoring;

class ScoringItemClickListener implements View.OnClickListener {

    final ScoringSwipeMenuListener owner;
    final int position;

    ScoringItemClickListener(ScoringSwipeMenuListener actv, int position) {
        owner = actv;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats null and "" the same, so both count as a local-only record.
        if (TextUtils.isEmpty(((MyScoring) owner.holder.activity.scoringRecords.get(position)).getCircuseeId())) {
            owner.holder.activity.clearScoringFiles();
            owner.holder.activity.scoringRecords.remove(position);
            owner.holder.activity.scoringAdapter.notifyDataSetChanged();
            // Once the last record is gone, both the list and its label are hidden.
            if (owner.holder.activity.scoringRecords.size() == 0) {
                owner.holder.activity.circuseeScoringText.setVisibility(View.GONE);
                owner.holder.activity.scoringList.setVisibility(View.GONE);
            }
        } else {
            // selectedIndex records which row the background delete refers to.
            owner.holder.activity.selectedIndex = this.position;
            Thread timer = owner.holder.activity.new DeleteCircuseeThread(((MyScoring) owner.holder.activity.scoringRecords.get(position)).getCircuseeId());
            // The dialog is registered with the thread before start() so that it is showing while
            // the delete runs.
            owner.holder.activity.startThreadDialog(R.string.common_waiting_please, timer);
            timer.start();
        }
    }
}
