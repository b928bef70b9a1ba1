/*
 * Reacts to the photo fragment's download: it stores the uri on the activity and, if saving is
 * enabled, restyles the right title button and gives it the text "保存" with
 * ShareDialogClickListener. A download error does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;

import com.fenrenix.golf.R;

import io.rong.imkit.tools.PhotoFragment;

class PhotoActivityDownloadListener implements PhotoFragment.PhotoDownloadListener {

    final PhotoActivity activity;

    PhotoActivityDownloadListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloaded(Uri uri) {
        // The uri is stored before the check, so it is kept even when saving is off.
        activity.photoUri = uri;
        if (activity.saveEnabled) {
            Button saveButton = (Button) activity.findViewById(R.id.right_button);
            // parseColor gives 0 for this value, and a resource id of 0 clears the button's
            // background.
            saveButton.setBackgroundResource(Color.parseColor("#00000000"));
            saveButton.setTextSize(20);
            activity.setRightButtonText("保存", new ShareDialogClickListener(this));
        }
    }

    @Override
    public void onDownloadError() {

    }
}
