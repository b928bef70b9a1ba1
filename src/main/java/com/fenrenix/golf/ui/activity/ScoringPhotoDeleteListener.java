/*
 * Deletes the photo at the current preview position from the photo list, refreshes the adapter and
 * closes the popup. An empty list shows a toast and changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 选中照片后出现的删除按钮触发器
 */
class ScoringPhotoDeleteListener implements View.OnClickListener {

    /**
     * Holds a ScoringShowDeleteListener, and reaches the photo list, position, adapter and popup
     * through that listener's activity field.
     */
    final ScoringShowDeleteListener activity;

    ScoringPhotoDeleteListener(ScoringShowDeleteListener activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // 如果已经没有照片了
        if (activity.activity.photoUrls.size() == 0) {
            // The empty check covers only size 0; photoPosition must still be between 0 and
            // size-1, or remove throws IndexOutOfBoundsException.
            Toast.makeText(activity.activity, "已经没图片了",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // 从大图预览列表中删除掉当前照片
        String deletePhotoUrl = activity.activity.photoUrls.remove(activity.activity.photoPosition);
        // 刷新
        activity.activity.photoAdapter.notifyDataSetChanged();
        // 消除弹出
        activity.activity.popupWindow.dismiss();
    }
}
