package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPhotoDetailDeleteClickListener implements View.OnClickListener
{

	final ScoringPhotoDetailActivity activity;
	
	ScoringPhotoDetailDeleteClickListener(ScoringPhotoDetailActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		// Deletion runs only from the confirm button; cancel goes to ScoringPhotoEmptyClickListener.
		activity.showCustomDialog(activity, "", "确定删除照片？", "取消", "确定", 
				new ScoringPhotoEmptyClickListener(this), new ScoringPhotoDetailDeleteConfirmListener(this));
	}

}
