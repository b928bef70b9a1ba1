/*
 * Reacts to a tap by showing a two-button dialog saying an account name was copied. Cancel gets
 * AboutGolfWechatNoopClickListener and the confirm button gets AboutGolfOpenWechatClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AboutGolfWechatClickListener implements View.OnClickListener {
	
	final AboutGolfActivity activity;
	
	AboutGolfWechatClickListener(AboutGolfActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		// Both button listeners receive this listener rather than the activity, so they reach the
		// activity through its activity field.
		activity.showCustomDialog(activity, "公众号", "公众号\"果岭助手\"已复制。您可以在微信中直接粘贴进行搜索。",
				"取消", "去微信", new AboutGolfWechatNoopClickListener(this),
				new AboutGolfOpenWechatClickListener(this));
	}
}
