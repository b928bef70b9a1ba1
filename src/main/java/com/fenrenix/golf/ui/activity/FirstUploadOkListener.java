package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class FirstUploadOkListener implements android.view.View.OnClickListener
{

    final FirstUploadPhotoActivity activity;

    FirstUploadOkListener(FirstUploadPhotoActivity firstuploadphotoactivity)
    {
        activity = firstuploadphotoactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("type", "ok");
        // -1 is Activity.RESULT_OK. The caller receives the extra "type" set to "ok".
        activity.setResult(-1, intent);
        activity.finish();
    }
}
