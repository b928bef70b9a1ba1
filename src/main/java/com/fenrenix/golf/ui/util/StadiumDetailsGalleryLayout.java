/*
 * Layout that hosts a full-size Gallery of a site's pictures, rebuilt on each setData call.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.fenrenix.golf.adapter.GalleryImageAdapter;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.ArrayList;
import java.util.Arrays;

public class StadiumDetailsGalleryLayout extends RelativeLayout {

    public StadiumDetailsGalleryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StadiumDetailsGalleryLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the site's pictures in a gallery that fills this layout; none when images is null.
     */
    public void setData(SiteDetail site, String[] images, android.app.Activity activity) {
        // Clearing first means repeated setData calls replace the previous gallery instead of
        // stacking a new one on top.
        removeAllViews();
        Gallery gallery = new Gallery(activity);
        // Image strings go to GalleryImageAdapter as a list, backed by the array when one is
        // given.
        gallery.setAdapter(new GalleryImageAdapter(images == null ? new ArrayList<String>() : Arrays.asList(images), activity));
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

}
