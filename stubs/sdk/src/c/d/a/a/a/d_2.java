/*
 * Stand-in for the load callback of the xUtils-like image loader (not served).
 */
package c.d.a.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.d.a.a.c_2;

public abstract class d_2<T> {

    /** load failed */
    public abstract void a(T view, String url, Drawable failed);

    /** loading progress */
    public abstract void a(T view, String url, c_2 options, long loaded, long total);

    /** load completed */
    public abstract void a(T view, String url, Bitmap bitmap, c_2 options, b_2 from);
}
