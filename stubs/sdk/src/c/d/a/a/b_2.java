/*
 * Stand-in for the size helper of the xUtils-like image loader (not served).
 */
package c.d.a.a;

import android.content.Context;
import android.util.DisplayMetrics;

public class b_2 {

    /** the screen size {width, height} */
    public static int[] a(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
