/*
 * Closes the full-size photo viewer by finishing its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 大图浏览按退出按钮触发器
 */
class ScoringPhotoCloseListener implements View.OnClickListener {

    final ScoringLastPhotoDetailActivity activity;

    ScoringPhotoCloseListener(ScoringLastPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 退出当前大图
        activity.finish();
    }
}
