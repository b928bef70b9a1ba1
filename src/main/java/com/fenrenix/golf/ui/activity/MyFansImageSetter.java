/*
 * Image loader callback for the fans list adapter: once an image file is ready, it decodes the
 * file scaled to the target view's layout width and sets the bitmap on that view.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class MyFansImageSetter implements ImageLoader.ImageLoadCallback
{

    final CircuseeMyFansActivity.FansAdapter owner;

    MyFansImageSetter(CircuseeMyFansActivity.FansAdapter fansadapter)
    {
        owner = fansadapter;
    }

    @Override
    public void onFileReady(String s, ImageView imageview)
    {
        try
        {
            // The view must have layout params. The width passed is the layout width, which can be
            // a negative constant such as MATCH_PARENT rather than a pixel size.
            imageview.setImageBitmap(BitmapLoader.loadBitmap(s, imageview.getLayoutParams().width));
            return;
        }
        catch (IOException ioexception)
        {
            // A decode failure only prints the stack trace and leaves the view's previous image in
            // place.
            ioexception.printStackTrace();
        }
    }
}
