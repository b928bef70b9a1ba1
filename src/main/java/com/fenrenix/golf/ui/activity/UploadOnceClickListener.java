/*
 * Ends the first photo upload screen with RESULT_OK and a type extra of once, so the caller can
 * read which upload option was chosen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
*<p>Title: UploadOnceClickListener</p>
*<p>Description: 单独上传监听器</p>
*
*/
class UploadOnceClickListener implements View.OnClickListener
{
	
	final FirstUploadPhotoActivity activity;

	UploadOnceClickListener(FirstUploadPhotoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent();
		intent.putExtra("type", "once");
		activity.setResult(Activity.RESULT_OK,intent);
		activity.finish();
	}
	
}
