/*
 * Updates the photo gallery after server replies. A delete success removes the current photo, a
 * cover success moves it to the front, and then both adapters refresh.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ScoringPhotoDetailHandler extends Handler {

	final ScoringPhotoDetailActivity activity;
	
	ScoringPhotoDetailHandler(ScoringPhotoDetailActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10006:
			// Replies are matched by their exact text. Any other text, or an unknown what, returns
			// early without touching the list or the adapters.
			if (!"删除成功".equals((String) msg.obj)) {
				return;
			}
			activity.photoUrls.remove(activity.currentPosition);
			break;
		case 10007:
			if (!"设置封面成功".equals((String) msg.obj)) {
				return;
			}
			// Example: with [a,b,c] and currentPosition 2, the list becomes [c,a,b].
			String temp = activity.photoUrls.remove(activity.currentPosition);
			activity.photoUrls.add(0, temp);
			Toast.makeText(activity, "封面设置完成", Toast.LENGTH_SHORT).show();
			break;
		default:
			return;
		}
		activity.galleryAdapter.notifyDataSetChanged();
		activity.thumbnailAdapter.notifyDataSetChanged();
	}

}
