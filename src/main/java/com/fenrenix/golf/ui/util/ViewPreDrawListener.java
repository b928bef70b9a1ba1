/*
 * One-shot pre-draw hook that rescales a single view by screen width over 640: its fixed width and
 * height, its margins and, for a TextView, its text size. It runs before the first frame, so the
 * view is never drawn unscaled.
 */
package com.fenrenix.golf.ui.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 绘制前按屏幕宽度（设计稿 640 像素宽）缩放控件一次：宽高、外边距和文字大小
 */
public class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final View view;

    public ViewPreDrawListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the scaling happens only once; setLayoutParams below triggers another
        // layout and pre-draw pass, which would otherwise scale the view again.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Same scale as GolfHousekeeper.pixelScale: screen width over the 640-pixel-wide design.
        float scale = view.getResources().getDisplayMetrics().widthPixels / 640F;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // match_parent and wrap_content are negative and stay as they are.
            if (lp.width > 0) {
                // On a 1080 px wide screen the scale is 1.6875, so a 100 px width becomes 168; the
                // casts truncate.
                lp.width = (int) (lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins((int) (mlp.leftMargin * scale), (int) (mlp.topMargin * scale),
                        (int) (mlp.rightMargin * scale), (int) (mlp.bottomMargin * scale));
            }
            view.setLayoutParams(lp);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        // Returning true lets this frame go on drawing.
        return true;
    }
}
