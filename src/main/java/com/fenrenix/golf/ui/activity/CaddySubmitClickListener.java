/*
 * Submit button of the caddy register screen: it uploads the member's images, or closes the screen
 * when there is nothing to upload.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddySubmitClickListener implements View.OnClickListener {
    final CaddyRegisterActivity activity;

    CaddySubmitClickListener(CaddyRegisterActivity activity) {
    this.activity = activity;
}

public void onClick(View view) {
    // The screen just closes when the user came from the personal center, or when the image list
    // is null or empty.
    if("caddyPersonalCenterActivity".equals(activity.from) || activity.memberImages == null || activity.memberImages.size() == 0) {
        activity.finish();
        return;
    }

    // isLoading is set before the upload thread starts.
    activity.isLoading = true;
    activity.new ImageUploadThread(activity.memberImages).start();
}
}
