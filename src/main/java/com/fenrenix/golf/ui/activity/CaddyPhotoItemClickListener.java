/*
 * Handles taps in the photo grid of the caddy registration screen. The extra cell after the last
 * photo opens the camera screen for a result. Any other cell opens a popup gallery of all chosen
 * photos, scrolled to the one that was tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

/**
 * 添加照片的列表监听器
 */
class CaddyPhotoItemClickListener implements AdapterView.OnItemClickListener {

    final CaddyNewRegisterActivity activity;

    CaddyPhotoItemClickListener(CaddyNewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击最后一项调用相机
        if (position == activity.imageUrls.size()) {
            // The cell at index imageUrls.size() is the add-photo cell after all photos, so
            // clicking it opens the camera screen.
            Intent intent = new Intent();
            intent.setClass(activity, MemberToTakePicActivity.class);
            // Request code 1000 identifies this camera call when the result comes back to the
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 1000);
            // Resets the window alpha to 1 so the activity window is fully opaque when the camera
            // screen is launched.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        } else {
            // 点击其他项目，回显所有选择照片的界面
            CaddyNewRegisterActivity.openPhotoPopup(activity, activity.imageUrls);
            // The adapter is attached again before setSelection, so the gallery opens on the
            // tapped photo; positions 0 to size-1 map directly to imageUrls.
            activity.photoGallery.setAdapter(activity.galleryAdapter);
            activity.photoGallery.setSelection(position);
            // 弹出界面
            activity.photoPopup.showAtLocation(activity.imageGrid, Gravity.BOTTOM, 0, 0);
        }
    }
}
