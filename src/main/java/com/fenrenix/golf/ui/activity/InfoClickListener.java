package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.fenrenix.golf.R;

import java.io.File;

/**
 * MemberLoginInfo's rows: "change" starts the picture choice (request 2201) with a new camera
 * file; the other rows have nothing to open.
 */
class InfoClickListener implements View.OnClickListener {
    final MemberLoginInfo activity;

    InfoClickListener(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvChange) {
            activity.cameraFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            activity.startActivityForResult(new Intent(activity, MemberToTakePicActivity.class), 2201);
        }
    }
}
