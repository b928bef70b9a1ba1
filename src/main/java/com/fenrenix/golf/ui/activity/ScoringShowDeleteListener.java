/*
 * Asks for confirmation before a photo is deleted: a click opens the activity's custom dialog with
 * an empty title, "取消" wired to DeletePhotoCancelListener and "确定" to ScoringPhotoDeleteListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringShowDeleteListener implements View.OnClickListener {

    final ScoringShowPhotoActivity activity;

    ScoringShowDeleteListener(ScoringShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCustomDialog(activity, "", "确定删除照片？", "取消", "确定",
                new DeletePhotoCancelListener(this),
                new ScoringPhotoDeleteListener(this));
    }
}
