/*
 * Clickable span for text on the applicant screen. A tap opens InsureNoticeActivity, and the span
 * draws in a fixed blue without underline.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ShowApplicantInsureSpan extends ClickableSpan
{

	final ShowApplicantActivity activity;	
   
    ShowApplicantInsureSpan(ShowApplicantActivity activity)
    {
    	this.activity=activity;
    }
    
  
    
	@Override
	public void onClick(View v)
	{
        // The application context only names the target component; the launch goes through the
        // activity's own startActivity.
        Intent intent = new Intent(activity.getApplicationContext(), com.fenrenix.golf.ui.activity.InsureNoticeActivity.class);
        activity.startActivity(intent);
	}
	
	@Override
	public void updateDrawState(TextPaint ds)
	{
	    ds.setColor(Color.parseColor("#2c87C5"));
	    // ClickableSpan underlines its text by default; this turns that off.
	    ds.setUnderlineText(false);
	}
}
