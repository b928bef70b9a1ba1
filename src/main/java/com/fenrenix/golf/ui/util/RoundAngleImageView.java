/*
 * Draws an ImageView with its four corners cut to quarter-ellipse arcs. The corner radii come from
 * XML attributes or default to 5 dp scaled by screen density. draw renders the normal image into
 * an offscreen bitmap, erases each corner region with a DST_OUT paint, then copies the bitmap onto
 * the real canvas.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.fenrenix.golf.R;

public class RoundAngleImageView extends ImageView
{
    private int radiusX = 5;
    private int radiusY = 5;
    private Paint cornerPaint,maskPaint;

    public RoundAngleImageView(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }
    

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    
    private void initAttributes(Context context, AttributeSet attrs)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (attrs != null)
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // Attributes are read by position: index 1 gives radiusX and index 0 gives radiusY. A
            // missing attribute keeps the raw default of 5 px, which is not scaled by density.
            radiusX = array.getDimensionPixelSize(1, radiusX);
            radiusY = array.getDimensionPixelSize(0, radiusY);
        }
        else
        {
            // Without attributes the 5 dp default is scaled and truncated; density 1.5 gives (int)
            // 7.5 = 7 px.
            radiusX  = (int) (radiusX * dm.density);
            radiusY  = (int) (radiusY * dm.density);
        }

		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT removes destination alpha wherever this paint draws, so corner pixels become
		// transparent; only the paint's alpha matters, not its color.
		cornerPaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));

		maskPaint = new Paint();
		// No transfer mode: the finished bitmap is copied as it is.
		maskPaint.setXfermode(null);
    }
    
    private void drawBottomLeftCorner(Canvas canvas)
	{
		// Each corner path runs from the corner point along two edges and back along an arc of the
		// 2·radiusX by 2·radiusY oval; with radius 10 and height 100 this oval is (0, 80, 20,
		// 100), swept from 90° to 180°.
		Path path = new Path();
		path.moveTo(0, getHeight()-radiusY);
		path.lineTo(0, getHeight());
		path.lineTo(radiusX, getHeight());
		path.arcTo(new RectF(0, getHeight() - radiusY * 2 , 0 + radiusX * 2, getHeight()), 90, 90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

	private void drawTopLeftCorner(Canvas canvas)
	{
		Path path = new Path();
		
		path.moveTo(0, radiusY);
		path.lineTo(0, 0);
		path.lineTo(radiusX, 0);
		// A sweep of -90 from -90 goes counterclockwise from the top of the oval to its left side.
		path.arcTo(new RectF(0, 0, radiusX * 2, radiusY * 2), -90, -90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

	private void drawBottomRightCorner(Canvas canvas)
	{
		Path path = new Path();
		path.moveTo(getWidth() - radiusX, getHeight());
		path.lineTo(getWidth(), getHeight());
		path.lineTo(getWidth(), getHeight() - radiusY);
		path.arcTo(new RectF(getWidth() - radiusX * 2 , getHeight() - radiusY * 2, getWidth(), getHeight()), 0, 90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

	private void drawTopRightCorner(Canvas canvas)
	{
		Path path = new Path();
		path.moveTo(getWidth(), radiusY);
		path.lineTo(getWidth(),0);
		path.lineTo(getWidth()-radiusX,0);
		path.arcTo(new RectF(getWidth() - radiusX * 2, 0, getWidth(), radiusY * 2), -90, 90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}
	
	// Draws into an offscreen bitmap and cuts the four corners out with DST_OUT
	@Override
	public void draw(Canvas canvas)
	{
		// createBitmap rejects a zero size, so a view without width or height draws plainly.
		// Otherwise a new ARGB_8888 bitmap is allocated on every draw and recycled at the end.
		if (getWidth() <= 0 || getHeight() <= 0)
		{
			super.draw(canvas);
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
		Canvas canvas2 = new Canvas(bitmap);
		super.draw(canvas2);
		drawTopLeftCorner(canvas2);
		drawTopRightCorner(canvas2);
		drawBottomLeftCorner(canvas2);
		drawBottomRightCorner(canvas2);
		// The result reaches the real canvas with the four corners transparent.
		canvas.drawBitmap(bitmap, 0, 0, maskPaint);
		// The bitmap is freed right after use; a new one is made on the next draw.
		bitmap.recycle();
	}
}
