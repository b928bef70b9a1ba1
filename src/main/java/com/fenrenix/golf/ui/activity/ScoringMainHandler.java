/*
 * Takes results posted by ScoringMainActivity's worker threads and applies them to the activity's
 * record list, adapter and views, or opens scoring for a joined group.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.MyScoring;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.util.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of ScoringMainActivity's threads: 10001 the scoring list, 10002 the joined group,
 * 10003 a deleted circusee record.
 */
class ScoringMainHandler extends Handler {
    final ScoringMainActivity activity;

    ScoringMainHandler(ScoringMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // The progress dialog is dismissed for every message, including codes the switch ignores.
        activity.dismissAsyncDialog();
        switch (msg.what) {
            case 10001:
                // Records are appended rather than replaced, and the adapter, swipe menu creator
                // and menu listener are rebuilt on each 10001.
                activity.scoringRecords.addAll((List<MyScoring>) msg.obj);
                activity.scoringAdapter = activity.new ScoringAdapter();
                activity.scoringList.setMenuCreator(new DeleteMenuCreator(this));
                activity.scoringList.setOnMenuItemClickListener(new ScoringSwipeMenuListener(this));
                activity.scoringList.setAdapter(activity.scoringAdapter);
                // An empty record list sets both the circusee header and the list to GONE; one or
                // more records makes both visible.
                int visibility = activity.scoringRecords.size() == 0 ? View.GONE : View.VISIBLE;
                activity.circuseeScoringText.setVisibility(visibility);
                activity.scoringList.setVisibility(visibility);
                break;
            case 10002:
                // The group is saved to file before ScoringSimpleActivity opens with an empty name
                // list, cup position 0 and a blank SiteCup.
                activity.playerGroup = (ScoringPlayerGroup) msg.obj;
                FileHelper.saveGroup(activity.playerGroup, activity);
                Intent intent = new Intent(activity, ScoringSimpleActivity.class);
                intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                intent.putExtra("from", "ScoringMain");
                intent.putStringArrayListExtra("nameList", new ArrayList<String>());
                intent.putExtra("cupPosition", 0);
                intent.putExtra("siteCup", new SiteCup());
                activity.startActivity(intent);
                break;
            case 10003:
                // selectedIndex must still point at the swiped row; the removed record's circusee
                // id selects the saved group file to delete.
                MyScoring removed = activity.scoringRecords.remove(activity.selectedIndex);
                FileHelper.deleteGroup(removed.getCircuseeId(), activity);
                activity.scoringAdapter.notifyDataSetChanged();
                // Only an emptied list hides the views; otherwise their visibility is left
                // unchanged.
                if (activity.scoringRecords.size() == 0) {
                    activity.circuseeScoringText.setVisibility(View.GONE);
                    activity.scoringList.setVisibility(View.GONE);
                }
                break;
        }
    }
}
