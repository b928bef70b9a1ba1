/*
 * Opens ScoringPhotoDetailActivity for the tapped photo, sending the whole URL list, the position
 * and the save mode; the result returns under request code 10005.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringMorePhotoDetailClickListener implements View.OnClickListener {

    final ScoringMorePhotoActivity.PhotoAdapter owner;

    /**
     * Index of this row in photoUrls, fixed when the listener is built.
     */
    final int position;

    ScoringMorePhotoDetailClickListener(ScoringMorePhotoActivity.PhotoAdapter actv2, int position) {
        this.owner = actv2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ScoringPhotoDetailActivity.class);
        Bundle bundle = new Bundle();
        // The full list goes under PHOTOURL, and position is an index into that same list.
        bundle.putStringArrayList("PHOTOURL", owner.activity.photoUrls);
        intent.putExtra("isSave",owner.activity.saveMode);
        intent.putExtras(bundle);
        intent.putExtra("position", position);
        owner.activity.startActivityForResult(intent, 10005);
    }
}
