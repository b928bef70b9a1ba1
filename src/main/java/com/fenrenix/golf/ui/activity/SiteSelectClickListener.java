/*
 * On click, takes the photo selected in the activity's gallery from the holder's photos and starts
 * the activity's UploadImagesThread with a one-element list holding it; nothing happens while
 * photos is null or empty.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 将当前选中项交给线程处理的点击事件
 */
class SiteSelectClickListener implements android.view.View.OnClickListener
{
    final DeletePhotoClickListener holder;

    SiteSelectClickListener(DeletePhotoClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        if ((holder.photos != null) && (holder.photos.size() > 0))
        {
            List delPhotos = new ArrayList<>();
            // The gallery's selected position indexes photos directly, so both must list the
            // photos in the same order.
            delPhotos.add(holder.photos.get(holder.activity.photoGallery
                    .getSelectedItemPosition()));
            holder.activity.new UploadImagesThread(delPhotos).start();
        }
    }
}
