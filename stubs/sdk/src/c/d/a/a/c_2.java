/*
 * Stand-in for the display options of the xUtils-like image loader (not served): the largest
 * size a loaded bitmap is decoded to.
 */
package c.d.a.a;

public class c_2 {

    public int maxWidth;
    public int maxHeight;

    public c_2() {
    }

    /** sets the largest size, e.g. the screen size from b_2.a(context) */
    public void a(int[] size) {
        maxWidth = size[0];
        maxHeight = size[1];
    }
}
