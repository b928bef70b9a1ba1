/*
 * Clickable text span for the hole-in-one web screen: a tap opens InsureNoticeActivity, and
 * drawing uses a set text color with no underline instead of the default link look.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class NoticeLinkSpan extends ClickableSpan {
    final HoleInOneWebActivity activity;

    NoticeLinkSpan(HoleInOneWebActivity holeInOneWebActivity) {
        this.activity = holeInOneWebActivity;
    }

    @Override
    public void onClick(View view) {
        // The application context only resolves the target class; the launch itself goes through
        // the activity.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), InsureNoticeActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(Color.parseColor(""));
        // ClickableSpan underlines by default; turning it off here makes the link look like plain
        // colored text.
        textPaint.setUnderlineText(false);
    }
}
