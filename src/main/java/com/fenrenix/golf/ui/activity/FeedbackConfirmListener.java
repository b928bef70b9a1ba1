/*
 * Confirms the photo popup in the feedback screen. It rebuilds the grid from the gallery bitmaps
 * plus a trailing add-photo bitmap and refreshes the grid. When the count of encoded strings
 * differs from the count of gallery bitmaps, it encodes every gallery bitmap to Base64 again.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 意见反馈中的确认按钮绑定 处理图片上传前的处理
 */
class FeedbackConfirmListener implements View.OnClickListener {

    final OpinionFeedbackActivity activity;

    FeedbackConfirmListener(OpinionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap;
        String encodedImage;
        // 更新网格的图片
        activity.gridBitmaps.clear();
        // The grid list is the gallery photos in order, with the add-photo bitmap always last.
        activity.gridBitmaps.addAll(activity.galleryBitmaps);
        activity.gridBitmaps.add(activity.addPhotoBitmap);
        activity.gridAdapter.setImages(activity.gridBitmaps);
        activity.gridAdapter.notifyDataSetChanged();
        // 判断是否需要重新编码
        if (activity.encodedList.size() == activity.galleryBitmaps.size()) {
            // 不编码
            activity.photoPopup.dismiss();
        } else {
            // 重新编码
            activity.encodedList.clear();
            activity.photoPopup.dismiss();
            // Encodes in gallery order so index i of encodedList matches index i of
            // galleryBitmaps; encodedPhoto ends holding the last encoded string.
            for (int i = 0; i < activity.galleryBitmaps.size(); i++) {
                bitmap = activity.galleryBitmaps.get(i);
                // 编码
                encodedImage = activity.encodeBitmapToBase64(bitmap);
                // 加入编码后的数组
                activity.encodedPhoto = encodedImage;
                activity.encodedList.add(activity.encodedPhoto);
            }
        }
    }
}
