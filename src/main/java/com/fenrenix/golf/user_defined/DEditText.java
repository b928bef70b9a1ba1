/*
 * An EditText that scales its text size by the screen width over 640 when it is constructed, and
 * hides its hint while it has focus. On gaining focus the hint is saved in the view's tag and
 * cleared; on losing focus it is restored from the tag.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;

public class DEditText extends EditText{
	private float widthScale, heightScale;
	private static int screenWidth, screenHeight;
	
	public DEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScale(context);
	}
	
	public DEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		 initScale(context);	
	}
	
	public DEditText(Context context) {
		super(context);
		 initScale(context);	
	}
	
	private void scaleText()
	{
		float textSize=(float) getTextSize();
		// Example: a 720 px wide screen gives a scale of 1.125, so 32 px becomes 36 px.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize*widthScale);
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

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		
		// 获得焦点时隐藏提示文字，失去焦点时恢复
		if (focused) {
			if (getHint() == null)
				return;
			// The view's tag serves as the storage, so any other value set with setTag is replaced
			// here.
			setTag(getHint().toString());
			setHint("");
		} else {
			// With no saved tag, for example when no hint was ever set, the hint is left
			// unchanged.
			if (getTag() == null)
				return;
			setHint(getTag().toString());
		}
	}
	 
	

}
