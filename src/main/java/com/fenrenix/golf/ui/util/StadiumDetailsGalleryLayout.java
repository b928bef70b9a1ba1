package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plain RelativeLayout. It has only the XML constructors, so it cannot be built from a Context
 * alone.
 */
public class StadiumDetailsGalleryLayout extends RelativeLayout {

    public StadiumDetailsGalleryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StadiumDetailsGalleryLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
