package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * In ScoringMorePhotoActivity's edit mode a tap selects or unselects the photo: the mark shows on
 * the row and the photo's address joins or leaves selectedPhotos.
 */
class ScoringMorePhotoSelectClickListener implements View.OnClickListener {
    final ScoringMorePhotoActivity.PhotoAdapter adapter;
    final ScoringMorePhotoActivity.PhotoAdapter.PhotoViewHolder holder;
    final int position;

    ScoringMorePhotoSelectClickListener(ScoringMorePhotoActivity.PhotoAdapter adapter,
            ScoringMorePhotoActivity.PhotoAdapter.PhotoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = adapter.activity.photoUrls.get(position);
        if (adapter.activity.selectedPhotos.contains(url)) {
            adapter.activity.selectedPhotos.remove(url);
            holder.selectView.setVisibility(View.GONE);
        } else {
            adapter.activity.selectedPhotos.add(url);
            holder.selectView.setVisibility(View.VISIBLE);
        }
    }
}
