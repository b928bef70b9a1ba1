/*
 * Deletes the photo selected in the feedback gallery: it removes that bitmap by the gallery's
 * selected position, which must be a valid index. When the last photo goes, it also resets the
 * grid and encoded list and closes the popup. On every click it then gives the gallery a new
 * adapter built on the shortened list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OpinionFeedbackDeleteListener implements View.OnClickListener {

    final OpinionFeedbackActivity activity;


    OpinionFeedbackDeleteListener(OpinionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //删除照片
        activity.galleryBitmaps.remove(activity.gallery.getSelectedItemPosition());
        // When the list is empty, the grid is rebuilt from it plus the add-photo bitmap, so only
        // the add tile remains.
        if (activity.galleryBitmaps.size() == 0) {
            activity.gridBitmaps.clear();
            activity.gridBitmaps.addAll(activity.galleryBitmaps);
            activity.gridBitmaps.add(activity.addPhotoBitmap);
            activity.gridAdapter.setImages(activity.gridBitmaps);
            activity.gridAdapter.notifyDataSetChanged();
            activity.encodedList.clear();
            activity.photoPopup.dismiss();
        }
        // A new adapter over the shortened list is set on each delete, so the gallery shows the
        // list without the removed photo.
        activity.galleryAdapter = activity.new ImageGalleryAdapter(activity.galleryBitmaps);
        activity.galleryAdapter.notifyDataSetChanged();
        activity.gallery.setAdapter(activity.galleryAdapter);
    }
}
