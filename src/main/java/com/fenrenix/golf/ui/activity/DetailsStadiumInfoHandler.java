/*
 * Each message closes the waiting dialog first, and codes other than 1 go to handleMessage2. A
 * null result, or one without a name, is dropped and leaves site, the adapter and isLoaded
 * unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Gallery;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.SiteImageAdapter;

/**
 * StadiumInfoLoader's result (1): the loaded course replaces the stored one, its pictures fill
 * the gallery and its details are shown again.
 */
class DetailsStadiumInfoHandler extends Handler {
	final DetailsStadiumInfoActivity activity;

	DetailsStadiumInfoHandler(DetailsStadiumInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		if (msg.what != 1) {
			activity.handleMessage2(activity, msg);
			return;
		}
		SiteDetail loaded = (SiteDetail) msg.obj;
		if (loaded == null || loaded.name == null) {
			return;
		}
		// site is replaced before bindDetail runs; isLoaded is set last, so it only becomes true
		// after a complete bind.
		activity.site = loaded;
		activity.imageAdapter = new SiteImageAdapter(loaded, activity);
		((Gallery) activity.findViewById(R.id.details_stadium_gallery_img)).setAdapter(activity.imageAdapter);
		activity.bindDetail(loaded);
		activity.isLoaded = true;
	}
}
