/*
 * An EditText whose text size, from XML or the theme, is multiplied once by the screen width over
 * 640 during construction. Only the XML constructors exist, so it can be built from layouts but
 * not from a bare Context.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;

/**  
 *  
 * android多屏幕适配 文字大小 
 */
public class DFontSizeEditText extends EditText{
	
	private float widthScale, heightScale;
	private static int screenWidth, screenHeight;
	
    public DFontSizeEditText(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        initScale(context);  
    }  
  
    public DFontSizeEditText(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        initScale(context);  
    }  
    
    private void scaleText()
    {
    	float textSize=(float) getTextSize();
    	// Example: a 480 px wide screen gives a scale of 0.75, turning 24 px into 18 px.
    	// getTextSize already reports pixels, so the result is set in pixels to avoid a second
    	// unit conversion.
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
}
