/*
 * Handler for the feedback screen. Code 2208 rebuilds the photo grid from the gallery bitmaps,
 * with the add-photo bitmap appended. Code 2209 handles the submit result: for "200" it starts a
 * DelayedMessageThread and shows a thank-you confirm dialog. Code 1002 dismisses that dialog if it
 * exists and opens MainActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class OpinionFeedbackHandler extends Handler
{

    final OpinionFeedbackActivity activity;

    OpinionFeedbackHandler(OpinionFeedbackActivity opinionfeedbackactivity)
    {
        activity = opinionfeedbackactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1002:
            if(activity.confirmDialog != null)
            {
                activity.confirmDialog.dismiss();
            }
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            break;

        case 2208:
            // With no gallery bitmaps the grid is left as it was.
            if(activity.galleryBitmaps.size() != 0)
            {
                activity.gridBitmaps.clear();
                activity.gridBitmaps.addAll(activity.galleryBitmaps);
                // The add-photo tile always goes last, so 3 photos give 4 grid cells.
                activity.gridBitmaps.add(activity.addPhotoBitmap);
                activity.gridAdapter.setImages(activity.gridBitmaps);
                activity.gridAdapter.notifyDataSetChanged();
            }
            break;

        case 2209:
            activity.dismissAsyncDialog();
            String s = (String)message.obj;
            // message.obj must be a non-null String or this line throws; any code other than "200"
            // is only logged.
            if(s.equals("200"))
            {
                (new DelayedMessageThread(this)).start();
                activity.showConfirmDialog(activity, "", "\u611F\u8C22\u60A8\uFF01\u6211\u4EEC\u4F1A\u5C3D\u5FEB\u5904\u7406\u54D2~", "\u53D6\u6D88", "\u786E\u5B9A", null, null);
            }
            Log.i("info", "code=========" + s);
            break;
        }
    }
}
