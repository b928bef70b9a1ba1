/*
 * Opens the photo screen for result with request code 10005. It passes the save flag and the
 * picture names under "PHOTOURL".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MorePhotoClickListener implements View.OnClickListener {
    private final ScoringCardActivity activity;

    MorePhotoClickListener(final ScoringCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent();
        intent.putExtra("isSave", activity.isSave);
        intent.setClass(activity, ScoringMorePhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PHOTOURL", activity.picNames);
        intent.putExtras(bundle);
        // Without a player group the roomId extra is left out entirely.
        if (activity.playerGroup != null) {
            intent.putExtra("roomId", activity.playerGroup.getRoomId());
        }
        activity.startActivityForResult(intent, 10005);
    }
}
