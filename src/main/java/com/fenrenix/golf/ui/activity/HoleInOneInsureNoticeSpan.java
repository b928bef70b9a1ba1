/*
 * Clickable text span that opens InsureNoticeActivity when tapped. Android calls updateDrawState
 * when drawing the span, so the colour and the removed underline apply only to the spanned text.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class HoleInOneInsureNoticeSpan extends ClickableSpan {
    final HoleInOneActivity activity;

    HoleInOneInsureNoticeSpan(HoleInOneActivity activity) {
        this.activity = activity;
    }

    public void onClick(View widget) {
        // The intent is built with the application context but started from the activity, so it
        // opens in the activity's own task.
        Intent intent = new Intent(activity.getApplicationContext(), InsureNoticeActivity.class);
        activity.startActivity(intent);
    }

    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor(""));
        ds.setUnderlineText(false);
    }

}
