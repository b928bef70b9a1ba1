/*
 * Hosts one VideoView that fills this FrameLayout and is centered in it. The wrapper passes start,
 * setMediaController and setVideoPath straight to that child. Callers would normally set a path
 * (and a controller, if wanted) before calling start, since start plays whatever source the
 * VideoView already has.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class MyVideoViewFrameLayout extends FrameLayout {
	private VideoView videoView = null;
	private Context context;
	
	public MyVideoViewFrameLayout(Context context) {
		super(context);
		this.context = context;
		initVideoView();
	}

	public MyVideoViewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initVideoView();
	}

	public MyVideoViewFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initVideoView();
	}
	
	/**
	 * Builds the child once per constructor with the stored context; gravity is set on the params
	 * after they are created, which matches the three-argument form used for the surface frame.
	 */
	private void initVideoView() {
		FrameLayout.LayoutParams paras = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		videoView = new VideoView(context);
		paras.gravity = Gravity.CENTER;
		videoView.setLayoutParams(paras);
		this.addView(videoView);
	}
	
	/**
	 * Plays the source set earlier through setVideoPath.
	 */
	public void start() {
		videoView.start();
	}
	
	public void setMediaController(MediaController controller) {
		videoView.setMediaController(controller);
	}
	
	public void setVideoPath(String path) {
		videoView.setVideoPath(path);
	}
}
