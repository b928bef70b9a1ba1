/*
 * OK button of the first photo upload screen: it hands RESULT_OK plus a result intent back to the
 * caller and then closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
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
        // The caller receives the extra "type" set to "ok".
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult runs before finish; a result set after finishing would not reach the caller.
        activity.finish();
    }
}
