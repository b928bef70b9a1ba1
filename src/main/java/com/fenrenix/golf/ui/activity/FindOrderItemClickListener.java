/*
 * Returns the tapped list item to the caller as the activity result, then finishes. An order
 * supplies its court short name, site id, order number and date. A site supplies its short name
 * and id, with an empty order id and a dateTime of -1.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ContentEntity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;

class FindOrderItemClickListener implements AdapterView.OnItemClickListener {

	final FindOrderActivity activity;
	
	FindOrderItemClickListener(FindOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContentEntity entity = (ContentEntity) activity.adapter.getItem(position);
		// A null item ends the click with no result set and the activity left open.
		if (entity == null) return;
        
        // These defaults stand when the item is neither an OrderInfo nor a SiteDetail, so the
        // caller gets empty strings and a dateTime of -1.
        String siteId = "";
        String orderId = "";
        long actDate = -1;
        String siteName = "";
        
		if(entity instanceof OrderInfo) {
			OrderInfo orderInfo = (OrderInfo) entity;
			siteName = orderInfo.courtShortName;
			siteId = orderInfo.siteId;
			orderId = orderInfo.orderNum;
			actDate = orderInfo.actDate;
		} else if (entity instanceof SiteDetail) {
			SiteDetail siteDetail = (SiteDetail) entity;
			siteName = siteDetail.shortName;
			siteId = siteDetail.siteId;
			orderId = "";
			actDate = -1;
		}

        // The bundle keys "NAME", "siteId", "orderId" and "dateTime" are what the caller reads
        // back from the result intent.
        Intent intent = new Intent();  
        Bundle bundle = new Bundle();
        bundle.putString("NAME", siteName);
        bundle.putString("siteId", siteId);
        bundle.putString("orderId", orderId);
        bundle.putLong("dateTime", actDate);
        intent.putExtras(bundle);  
        activity.setResult(Activity.RESULT_OK, intent);  
        activity.finish();
	}

}
