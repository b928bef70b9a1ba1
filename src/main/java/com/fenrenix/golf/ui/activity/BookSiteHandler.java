/*
 * Applies background results to BookSiteActivity on the handler's thread. Code 1001 carries a site
 * list, which is stored and bound to the list view through a new adapter. Code 1002 carries one
 * site's detail, which is stored and then opened in the stadium detail screen. Both codes close
 * the waiting dialog first, and any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.BookSite;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.adapter.BookSiteAdapter;

import java.util.ArrayList;

// 预定球场Handler处理
class BookSiteHandler extends Handler {
	final BookSiteActivity activity;

	BookSiteHandler(BookSiteActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.dismissAsyncDialog();
			// The cast is unchecked, so obj must be an ArrayList of BookSite or a
			// ClassCastException follows when it is used.
			activity.siteList = (ArrayList<BookSite>) msg.obj;
			activity.adapter = new BookSiteAdapter(activity, activity.siteList);
			activity.listView.setAdapter(activity.adapter); // 数据显示在绑定自定义界面和数据
			break;
		case 1002:
			activity.dismissAsyncDialog();
			activity.siteDetail = (BookSiteDetail) msg.obj;

			// 跳转到球场详情
			Intent intent = new Intent(activity, BookDetailsStadiumActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bookSiteDetail", activity.siteDetail);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
