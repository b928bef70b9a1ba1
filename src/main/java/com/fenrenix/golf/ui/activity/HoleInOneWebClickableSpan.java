/*
 * Text span for HoleInOneWebActivity that paints its range in a fixed colour without an underline;
 * its click handler is empty, so tapping the text does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class HoleInOneWebClickableSpan extends ClickableSpan {
	final HoleInOneWebActivity activity;

	HoleInOneWebClickableSpan(final HoleInOneWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#F7EB61"));
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
	}
}
