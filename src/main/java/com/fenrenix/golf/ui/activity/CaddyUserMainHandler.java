/*
 * Main-thread handler that appends pages of caddies to CaddyUserMainActivity's list. Code 1001
 * feeds the full list (caddies) and 1003 the filtered list (filteredCaddies). Both codes close the
 * progress dialog and end the pull-to-refresh and load-more states. They show the empty-state
 * image only when an empty page arrives while the list has no rows, and they scroll to the top
 * when refreshPending is set. Code 2207 only dismisses the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Caddy;

import java.util.List;

class CaddyUserMainHandler extends Handler
{

	final CaddyUserMainActivity activity;
	
	CaddyUserMainHandler(CaddyUserMainActivity a)
	{
		this.activity = a;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what) {

		case 1001:
			activity.dismissAsyncDialog();
			activity.refreshLayout.refreshFinish(0);// 下拉刷新完成
			activity.refreshLayout.loadMoreFinish(0);// 加载更多完成

			// msg.obj must be a non-null List<Caddy>. Rows are appended to caddies and never
			// replace it, so a refresh only shows fresh data if caddies was emptied before the
			// message was posted.
			List<Caddy> caddyList = (List<Caddy>) msg.obj;
			if (caddyList.size() == 0) {
				// 无球童显示
				if (activity.caddies.size() != 0) {// 已有数据时不再显示
					return;
				}

				activity.noCaddyLayout.setVisibility(View.VISIBLE);
				activity.noCaddyImage.setImageResource(R.drawable.caddie_no_caddie_tips);
				activity.refreshLayout.setVisibility(View.GONE);
				activity.caddies.addAll(caddyList);
				activity.caddyAdapter.updateData(activity.getApplicationContext(), activity.caddies);
				activity.caddyAdapter.notifyDataSetChanged();
			} else {
				activity.filterLayout.setVisibility(View.VISIBLE);
				// Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so the drawer can be opened once
				// caddies are present.
				activity.drawerLayout.setDrawerLockMode(0);

				activity.noCaddyLayout.setVisibility(View.GONE);
				activity.refreshLayout.setVisibility(View.VISIBLE);
			}

			activity.caddies.addAll(caddyList);
			activity.caddyAdapter.updateData(activity.getApplicationContext(), activity.caddies);
			activity.caddyAdapter.notifyDataSetChanged();
			// Only a refresh jumps back to the first row; a load-more keeps the current scroll
			// position.
			if (activity.refreshPending) {
				activity.caddyList.scrollToPosition(0);
			}

			break;
		
		case 1003:// 获取球童列表成功
			
			activity.dismissAsyncDialog();
			activity.refreshLayout.refreshFinish(0);// 下拉刷新完成
			activity.refreshLayout.loadMoreFinish(0);// 加载更多完成
			List<Caddy> filteredCaddyList = (List<Caddy>) msg.obj;
			if(filteredCaddyList.size() == 0){
				//无球童显示
				if(activity.filteredCaddies.size() != 0){// 已有数据时不再显示
					// This uses break where case 1001 uses return; nothing follows the switch, so
					// the effect is the same.
					break;
				}
				activity.noCaddyLayout.setVisibility(View.VISIBLE);
				activity.noCaddyImage.setImageResource(R.drawable.caddie_collection_no_caddie_tips);
				activity.refreshLayout.setVisibility(View.GONE);
				activity.filteredCaddies.addAll(filteredCaddyList);
				activity.caddyAdapter.updateData(activity.getApplicationContext(), activity.filteredCaddies);
				activity.caddyAdapter.notifyDataSetChanged();
			}else{
				activity.noCaddyLayout.setVisibility(View.GONE);
				activity.refreshLayout.setVisibility(View.VISIBLE);
			}
			
			activity.filteredCaddies.addAll(filteredCaddyList);
			activity.caddyAdapter.updateData(activity.getApplicationContext(), activity.filteredCaddies);
			activity.caddyAdapter.notifyDataSetChanged();
			if (activity.refreshPending) {
				activity.caddyList.scrollToPosition(0);
			}
			break;
		case 2207:
			activity.dismissAsyncDialog();
			break;
		}
	}

}
