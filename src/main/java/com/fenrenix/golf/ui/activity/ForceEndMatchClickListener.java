/*
 * On click, shows a dialog asking whether to force-end the match. The two button listeners are
 * built with this object so they can reach the activity through it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ForceEndMatchClickListener implements View.OnClickListener {
    final ScoringMatchOutsActivity activity;

    ForceEndMatchClickListener(ScoringMatchOutsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener confirmListener = new ScoringOwnerClickListener(this);
        View.OnClickListener cancleListener = new ScoringLoadClickListener(this);

        activity.showCustomDialog(activity, "", "是否要强制结束赛事", "取消", "确定", confirmListener,
                cancleListener);

    }
}
