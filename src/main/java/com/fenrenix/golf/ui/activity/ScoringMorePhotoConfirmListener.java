/*
 * Handles the confirm button of the multi-photo picker, acting only when exactly one photo is
 * selected. Without a room id, the photo is moved to the front of photoUrls, the selection is
 * cleared and both action buttons are reset to grey. With a room id, the selection is sent as JSON
 * with the room id on an UpdatePhotoThread.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * 多图选择的确认按钮触发器 判断当前选中的图片
 */
class ScoringMorePhotoConfirmListener implements View.OnClickListener {
    final ScoringMorePhotoActivity activity;

    ScoringMorePhotoConfirmListener(ScoringMorePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 只选择了一张图
        if (activity.selectedPhotos.size() == 1) {
            // An empty roomId means the reorder stays local to the list; zero or several selected
            // photos skip this block.
            if (TextUtils.isEmpty(activity.roomId)) {
                // 将选中图片移动到可选择区域的首位
                activity.photoUrls.removeAll(activity.selectedPhotos);
                // 添加到首位
                activity.photoUrls.addAll(0, activity.selectedPhotos);
                // 清空被选照片
                activity.selectedPhotos.clear();
                // 刷新界面
                activity.photoAdapter.notifyDataSetChanged();
                // 重置两个按钮的背景
                activity.topPhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
                activity.deletePhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
            } else {
                // getReturnJson builds the request body from the current selection, which is not
                // cleared in this branch.
                ScoringMorePhotoActivity.UpdatePhotoThread task = activity.new UpdatePhotoThread(activity.getReturnJson(activity.selectedPhotos), activity.roomId);
                task.start();
            }
        }
    }
}
