/*
 * Opens a scoring card from the main list. Cards without a circusee id open a local scoring screen
 * chosen by the activity's mode. Cards with one open the simple scoring screen when a saved group
 * exists. Otherwise a JoinTask is started.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MyScoring;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.util.FileHelper;

import java.util.ArrayList;

class ScoringMainItemClickListener implements AdapterView.OnItemClickListener {
    final ScoringMainActivity activity;

    ScoringMainItemClickListener(ScoringMainActivity scoringMainActivity) {
        this.activity = scoringMainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MyScoring myScoring = (MyScoring) activity.scoringAdapter.getItem(position);
        Intent intent;

        // Local card choice: customMode opens ScoringCustomActivity. A scoringType of "simpleType"
        // opens ScoringSimpleActivity with a new SiteCup. Anything else opens
        // ScoringControlActivity with the activity's siteCup.
        if (TextUtils.isEmpty(myScoring.getCircuseeId())) {
            if (activity.customMode) {
                intent = new Intent(activity, ScoringCustomActivity.class);
            } else {
                if ("simpleType".equals(activity.scoringType)) {
                    intent = new Intent(activity, ScoringSimpleActivity.class);
                    intent.putExtra("siteCup", new SiteCup());
                } else {
                    intent = new Intent(activity, ScoringControlActivity.class);
                    intent.putExtra("siteCup", activity.siteCup);
                }
            }
            // All three local targets get the same extras: the current playerGroup, "from" set to
            // "ScoringMain", an empty name list and cup position 0.
            intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
            intent.putExtra("from", "ScoringMain");
            intent.putStringArrayListExtra("nameList", new ArrayList<String>());
            intent.putExtra("cupPosition", 0);
            activity.startActivity(intent);
        } else {
            // 活动记分卡：本地记录不存在时先启动任务，存在时直接进入打分页面
            final String circuseeId = myScoring.getCircuseeId();
            if (!FileHelper.groupExists(circuseeId, activity)) {
                // JoinTask gets the circusee id, the card's creator flag and 1. The early return
                // skips startActivity, leaving any navigation to the task.
                ScoringMainActivity.JoinTask task = activity.new JoinTask(circuseeId, myScoring.getIs_creator(), 1);
                activity.startThreadDialog(R.string.action_settings, task);
                task.start();
                return;
            } else {
                // 进入打分页面
                intent = new Intent(activity, ScoringSimpleActivity.class);
                // The loaded group replaces activity.playerGroup before being passed on, so the
                // activity keeps this card's group afterwards.
                activity.playerGroup = FileHelper.loadGroup(circuseeId, activity);
                intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                intent.putExtra("from", "ScoringMain");
                intent.putStringArrayListExtra("nameList", new ArrayList<String>());
                intent.putExtra("cupPosition", 0);
                intent.putExtra("siteCup", new SiteCup());
            }
            activity.startActivity(intent);
        }
    }
}
