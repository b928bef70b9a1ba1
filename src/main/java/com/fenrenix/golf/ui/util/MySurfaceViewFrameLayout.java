/*
 * Hosts one SurfaceView that fills this FrameLayout and is centered in it. Every constructor
 * builds that child, so getHolder can always hand callers the surface's holder without them
 * touching the child view.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class MySurfaceViewFrameLayout extends FrameLayout {
	private SurfaceView surfaceView = null;
	private Context context;
	
	public MySurfaceViewFrameLayout(Context context) {
		super(context);
		this.context = context;
		initSurfaceView();
	}

	public MySurfaceViewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSurfaceView();
	}

	public MySurfaceViewFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSurfaceView();
	}
	
	/**
	 * Runs once per constructor using the stored context, so the frame holds exactly this one
	 * full-size child.
	 */
	private void initSurfaceView() {
		FrameLayout.LayoutParams paras = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER);
		surfaceView = new SurfaceView(context);
		surfaceView.setLayoutParams(paras);
		this.addView(surfaceView);
	}
	
	/**
	 * Delegates to the child, which every constructor has already created; surface callbacks and
	 * drawing must go through this holder.
	 */
	public SurfaceHolder getHolder() {
		return surfaceView.getHolder();
	}
}
