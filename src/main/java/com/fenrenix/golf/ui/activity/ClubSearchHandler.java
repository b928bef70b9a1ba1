/*
 * Handler that applies background results to the golf club search screen: message 1008 shows
 * section items, and 1009 closes the waiting dialog and opens a club's detail.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.sectionlist.SectionItem;

class ClubSearchHandler extends Handler {
	final GolfClubSearchActivity activity;
	
	ClubSearchHandler(GolfClubSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 1008 :
			SectionItem[] items = (SectionItem[])msg.obj;
			// A null item array leaves the screen unchanged.
			if( items != null ){
				activity.showSections(items);
			}
			break;
		case 1009 :
			activity.dismissAsyncDialog();
			SiteDetail site = (SiteDetail) msg.obj;//获得球场
			activity.openSiteDetail(site);
			break;
		}
			
	}
}
