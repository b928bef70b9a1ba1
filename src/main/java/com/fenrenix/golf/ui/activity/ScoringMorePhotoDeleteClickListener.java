/*
 * Deletes the photos selected on the scoring photo screen. With no room id, the selection is
 * removed locally, the adapter is refreshed and both action buttons turn grey. With a room id, a
 * PhotoUploadTask is started instead, using JSON built from the selection.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class ScoringMorePhotoDeleteClickListener  implements View.OnClickListener
{

    ScoringMorePhotoDeleteClickListener(ScoringHolder photoholder)
    {
        holder = photoholder;
    }

    public void onClick(View view)
    {
        // An empty photo list only shows a toast, and nothing is deleted.
        if(holder.activity.photoUrls.size() == 0)
        {
            Toast.makeText(holder.activity, "\u5DF2\u7ECF\u6CA1\u56FE\u7247\u4E86", Toast.LENGTH_LONG).show();
            return;
        }
        if(TextUtils.isEmpty(holder.activity.roomId))
        {
            // removeAll drops every match of each selected photo. The selection is cleared
            // afterwards so that it no longer lists removed items.
            holder.activity.photoUrls.removeAll(holder.activity.selectedPhotos);
            holder.activity.selectedPhotos.clear();
            holder.activity.photoAdapter.notifyDataSetChanged();
            holder.activity.deletePhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
            holder.activity.topPhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
        } else
        {
            holder.activity.new PhotoUploadTask(holder.activity.getReturnJson(holder.activity.selectedPhotos), holder.activity.roomId).start();
        }
    }

    final ScoringHolder holder;
}
