/*
 * A Button that rescales its text once, at construction, by the ratio of the screen width to a
 * 640-pixel-wide template. The screen size comes from GolfHousekeeper.displayMetrics, which must
 * be set before any instance is built. For example, on a 1080-pixel-wide screen a 20 px font
 * becomes 33.75 px.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.fenrenix.golf.GolfHousekeeper;

public class DButton extends Button{
	private float widthScale, heightScale;
	/**
	 * These fields are static, so every instance overwrites the same values.
	 */
	private static int screenWidth, screenHeight;
	
	public DButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 initScale(context);	
	}
	
	public DButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		 initScale(context);	
	}
	
	public DButton(Context context) {
		super(context);
		 initScale(context);	
	}
	
	/**
	  * 按屏幕宽度相对模板(640*960)的比例缩放字体大小
	  */
	private void scaleText()
	{
		float textSize = getTextSize();
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * widthScale );
	}

	private void initScale(Context context) {
		screenHeight = GolfHousekeeper.displayMetrics.heightPixels;
		screenWidth = GolfHousekeeper.displayMetrics.widthPixels;
		//屏幕宽度缩放比例
		widthScale = screenWidth/640.0f;
		//屏幕高度缩放比例
		heightScale = screenHeight/960.0f;
		scaleText();
	}  

}
