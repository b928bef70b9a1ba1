/*
 * Save handler for ScoringLastPhotoDetailActivity: when roomId is null or empty it calls
 * setCoverPhoto, and otherwise it starts a SaveLastPhotoThread with the lastPhotos entry at
 * currentIndex and the roomId.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * 保存按钮监听器
 */
class LastPhotoSaveClickListener extends Object implements android.view.View.OnClickListener {
    final ScoringLastPhotoDetailActivity activity;

    LastPhotoSaveClickListener(ScoringLastPhotoDetailActivity scoringlastphotodetailactivity)
    {
        activity = scoringlastphotodetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(TextUtils.isEmpty(activity.roomId))
            activity.setCoverPhoto();
        else
        	activity. new SaveLastPhotoThread((String)activity.lastPhotos.get(activity.currentIndex), activity.roomId).start();
    }
}
