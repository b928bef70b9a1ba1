/*
 * A TextView whose text sizes follow the screen width over a 640-pixel template. The XML or
 * default size is scaled once in the constructor, and setDTextSize scales a template size given
 * from code. The overridden setTextSize puts every size into pixels, including the one the
 * constructor sets.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

/** 
 * 根据屏幕宽度，动态设置字体大小
 */
public class DTextView extends TextView{
	private float widthScale, heightScale;
	private static int screenWidth, screenHeight;
	TypedArray styleArray;
	
	
	public DTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 initScale(context);	
	}
	
	public DTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this two-argument constructor reads the Def styleable attributes into styleArray.
		styleArray=context.obtainStyledAttributes(attrs,R.styleable.Def);
		initScale(context);	
	}
	
	public DTextView(Context context) {
		super(context);
		initScale(context);	
	}
	
	/**
	  * 按屏幕宽度相对模板(640*960)的比例设置字体大小
	  * @param textSize 模板下的字体大小(像素)
	  */
	private void scaleTextSize(float textSize)
	{
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * widthScale );
	}
	
	private void initScale(Context context) {
		screenHeight = GolfHousekeeper.displayMetrics.heightPixels;
		screenWidth = GolfHousekeeper.displayMetrics.widthPixels;
		//屏幕宽度缩放比例
		widthScale = screenWidth/640.0f;
		//屏幕高度缩放比例
		heightScale = screenHeight/960.0f;
		// Example: with a 1280 px wide screen the scale is 2, so an XML size of 15 px becomes 30
		// px.
		scaleTextSize(getTextSize());
	}
	
	/**
	  * 在代码中动态设置字体大小，会按屏幕缩放
	  * @param textSize
	 */
	public void setDTextSize( float textSize ) {
		// Unlike setTextSize, this multiplies by the width scale, so passing 20 on a 960 px wide
		// screen gives 30 px.
		scaleTextSize( textSize );
	}

	
	/**
	  * 忽略传入的单位，总是按像素设置，直接设置的字体大小不随屏幕缩放
	  * @param unit
	  * @param size
	  */
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
