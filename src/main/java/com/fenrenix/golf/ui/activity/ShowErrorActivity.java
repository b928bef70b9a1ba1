/*
 * Shows a title-less error dialog layout as a whole activity, adapted to the screen, whose confirm
 * button closes it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.fenrenix.golf.R;

public class ShowErrorActivity extends BaseActivity
{

	/**
	 * 设置界面中控件在不同分辨率手机上面的适应性
	 */
	private void setAdaptiveViews()
	{
		int[] res = new int[] { R.id.ll_error_dialog, R.id.error_tip, R.id.error_message, R.id.dialog_error_pw_sure };
		adaptViews(res);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_error_pw_dialog);
		setAdaptiveViews();
		findViewById(R.id.dialog_error_pw_sure).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ShowErrorActivity.this.finish();
			}
		});
	}
}
