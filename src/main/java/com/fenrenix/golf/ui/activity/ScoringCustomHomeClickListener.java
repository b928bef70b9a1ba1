/*
 * Home button of custom scoring. It saves the scoring record and scroll offset, then starts
 * MainActivity in a new task and finishes this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringCustomHomeClickListener implements View.OnClickListener {
    final ScoringCustomActivity owner;

    ScoringCustomHomeClickListener(ScoringCustomActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // 插入一条自定义数据
        owner.saveScoringRecord();
        owner.saveScrollOffset();
        Intent intent = new Intent(owner, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to a scoring screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.startActivity(intent);
        owner.finish();
    }
}
