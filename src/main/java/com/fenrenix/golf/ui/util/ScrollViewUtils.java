/*
 * A ScrollView that intercepts a touch only when its own logic wants to and a gesture detector
 * reports movement more vertical than horizontal. Horizontal drags can therefore stay with child
 * views.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewUtils extends ScrollView{
	
	private GestureDetector gestureDetector;
	
	public ScrollViewUtils(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
	    gestureDetector = new GestureDetector( new VerticalScrollListener());
	    // A fading edge length of 0 removes the shaded edges at the scroll bounds.
	    setFadingEdgeLength(0);
	}
	
	//垂直滚动监听器
	class VerticalScrollListener extends SimpleOnGestureListener {
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// With distanceX 30 and distanceY 10 this returns false, so the drag is not claimed as
			// a vertical scroll.
			return (Math.abs(distanceY) > Math.abs(distanceX));
		}
	}
	
	//拦截触摸事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		//调用系统方法 
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
	
}
