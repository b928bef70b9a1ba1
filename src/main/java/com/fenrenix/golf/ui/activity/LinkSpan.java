/*
 * Clickable text span whose only effect is its styling: the text is drawn in #F7EB61 without an
 * underline, and clicks do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan
{
    final BookDetailsStadiumActivity activity;

    LinkSpan(BookDetailsStadiumActivity bookdetailsstadiumactivity)
    {
        activity = bookdetailsstadiumactivity;
    }

    public void onClick(View view)
    {
    }

    public void updateDrawState(TextPaint textpaint)
    {
        // Overriding updateDrawState replaces the default link look of link color and underline.
        textpaint.setColor(Color.parseColor("#F7EB61"));
        textpaint.setUnderlineText(false);
    }
}
