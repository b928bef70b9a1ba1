package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The title's back button of ScoringControlActivity: asks before going back to the main screen.
 */
class ScoringBackClickListener implements View.OnClickListener {
    final ScoringControlActivity activity;

    ScoringBackClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCustomDialog(activity, "温馨提示", "返回主界面？", "确定", "取消",
                new GoMainClickListener(this), new ScoringEmptyClickListener(this));
    }
}
