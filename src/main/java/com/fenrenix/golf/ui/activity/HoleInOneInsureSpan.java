/*
 * Clickable text span on the applicant detail screen that opens InsureNoticeActivity and draws in
 * a fixed color.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class HoleInOneInsureSpan extends ClickableSpan {

	final HoleInOneApplicantDetailActivity activity;

	HoleInOneInsureSpan(HoleInOneApplicantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent insureIntent = new Intent(activity.getApplicationContext(),InsureNoticeActivity.class);
		activity.startActivity(insureIntent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Replaces the default link look: the color is set here and the underline removed.
		ds.setColor(Color.parseColor("#2c87C5"));
		ds.setUnderlineText(false);
	}

}
