/*
 * Done handler for ScoringShowPhotoActivity: when isSave is false, it moves the current photoPath
 * to the front of photoUrls and returns the list as the picUrl extra with RESULT_OK.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * 照片完成
 */
class ShowPhotoDoneListener  implements android.view.View.OnClickListener
{
    final ScoringShowPhotoActivity activity;

    ShowPhotoDoneListener(ScoringShowPhotoActivity scoringshowphotoactivity)
    {
        activity = scoringshowphotoactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(!activity.isSave)
        {
            // remove returns false for a path not in the list, so an unknown path is never
            // inserted; for example, [a, b, c] with path c becomes [c, a, b].
            if(!TextUtils.isEmpty(activity.photoPath) && activity.photoUrls.remove(activity.photoPath))
                activity.photoUrls.add(0, activity.photoPath);
            Intent intent = new Intent();
            intent.putStringArrayListExtra("picUrl", activity.photoUrls);
            // When isSave is true the screen closes without setting a result.
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
