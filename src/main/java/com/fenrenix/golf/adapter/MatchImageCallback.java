/*
 * Receives the local file path once ImageLoader has an avatar ready, and sets a bitmap sampled to
 * the view's layout-params width. If decoding throws IOException, the view is left unchanged.
 */
package com.fenrenix.golf.adapter;

import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

/**
 * 图片加载成功后回调
 */
class MatchImageCallback implements ImageLoader.ImageLoadCallback
{
    /** this Class Owner */
    final MatchAdapter owner;

    MatchImageCallback(MatchAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFileReady(String path, ImageView view)
    {
        try
        {
            view.setImageBitmap(BitmapLoader.loadSampledBitmap(path, view.getLayoutParams().width, true));
        }
        catch (IOException e)
        {
            // Do Nothing
        }
    }
}
