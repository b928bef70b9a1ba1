/*
 * A RelativeLayout subclass that adds no behavior and offers only the two attribute-taking
 * constructors, so it is built through XML inflation.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PoleInfoGalleryLayout extends RelativeLayout {

	public PoleInfoGalleryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PoleInfoGalleryLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
