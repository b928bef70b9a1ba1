/*
 * Screen with no data of its own in this code: onCreate inflates the layout, sets the title from a
 * string resource, and gives the left title-bar button a listener that finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrenix.golf.R;

/**
 * 推荐记录：opened from the title bar of RecommendToFriendsActivity; its back button closes it.
 */
public class RecommendHistoryActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_history);
		setTitleText(getResources().getString(R.string.recommendTitleStr));
		setLeftButton(getResources().getString(R.string.common_back_button), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
