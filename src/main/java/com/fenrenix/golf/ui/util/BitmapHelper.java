/*
 * Bitmap helpers sized to the current screen: a preview scaled down to screen width, a copy with
 * rounded corners, and a circular crop. Each getInstance call builds a new helper from the display
 * metrics of the given context. Both masking methods first draw a shape, then draw the source with
 * SRC_IN, which keeps source pixels only where the shape was painted.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片处理：预览缩放、圆角、圆形
 */
public class BitmapHelper {

    private final int maxWidth;
    private final float radius;

    private BitmapHelper(Context context) {
        maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Corner radius of 8 dp in pixels, for example 16 px at density 2.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public static BitmapHelper getInstance(Context context) {
        return new BitmapHelper(context);
    }

    /**
     * 宽于屏幕的图片按比例缩到屏幕宽
     */
    public Bitmap createPreview(Bitmap source) {
        if (source.getWidth() <= maxWidth) {
            return source;
        }
        // Integer math keeps the aspect ratio: a 2160 x 1440 source on a 1080 px screen becomes
        // 1080 x 720.
        int height = source.getHeight() * maxWidth / source.getWidth();
        return Bitmap.createScaledBitmap(source, maxWidth, height, true);
    }

    /**
     * 圆角图片
     */
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }

    /**
     * 取中间的正方形裁成圆形
     */
    public Bitmap toRoundBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // These offsets center the square: a 300 x 200 source gives size 200, left 50 and top 0.
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        canvas.drawBitmap(source, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }
}
