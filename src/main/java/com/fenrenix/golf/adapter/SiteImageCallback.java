/*
 * Called when ImageLoader has the file for a site thumbnail. It decodes the file at the view's
 * layout-params width, sets the bitmap and shows the view; decode errors are logged under
 * SiteAdapter's tag.
 */
package com.fenrenix.golf.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

/**
 * 图片加载成功后回调
 */
class SiteImageCallback implements ImageLoader.ImageLoadCallback
{
    /** this Class Owner */
    final SiteAdapter owner;

    SiteImageCallback (SiteAdapter owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onFileReady(String path, ImageView view)
    {
        try
        {
            view.setImageBitmap(BitmapLoader.loadBitmap(path, view.getLayoutParams().width));
            // The view is made visible only after a successful decode. If decoding fails, the view
            // keeps the state SiteAdapter left it in, with its drawable cleared.
            view.setVisibility(View.VISIBLE);
        }
        catch (IOException e)
        {
            Log.e(SiteAdapter.TAG, "ImageLoader Error!", e);
        }
    }
}
