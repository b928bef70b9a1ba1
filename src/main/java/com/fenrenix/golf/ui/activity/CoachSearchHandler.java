/*
 * Applies coach search results to CoachSearchActivity. Message 10001 opens one coach's detail
 * screen. Message 10002 delivers a page of results: it hides the keyboard and search history,
 * appends the page to the activity's coaches list, creates or refreshes the adapter, and advances
 * pageNo. Paging state lives in the activity's shared fields pageNo, coaches and searchResults,
 * which this handler updates after every page.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CoachAdapter;
import com.fenrenix.golf.entity.Coach;

import java.util.List;

class CoachSearchHandler extends Handler{
	
	final CoachSearchActivity activity;
	
	CoachSearchHandler(CoachSearchActivity activity){
		super();
		this.activity=activity;
	}
	
	 @SuppressWarnings("unchecked")
	@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			// 10001 carries one Coach, which is opened in the detail screen, or a failure's message
			// id in arg1, which is shown instead.
			case 10001:
			{
				activity.dismissAsyncDialog();
				if (msg.arg1 != 0) {
					Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
					break;
				}
				Coach coach=(Coach)msg.obj;
				Intent intent=new Intent(activity,CoachDetailActivity.class);
	    		Bundle bundle=new Bundle();
	    		bundle.putSerializable("coach", coach);
	    		intent.putExtras(bundle);
	    		activity.startActivity(intent);
			}
			break;	
			case 10002:
			{
				//隐藏软键盘
				Context context = activity.searchEdit.getContext();
				InputMethodManager localInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden only while an input method is active, so the call is
				// skipped when none is showing.
				if(localInputMethodManager.isActive()){
					localInputMethodManager.hideSoftInputFromWindow(activity.searchEdit.getApplicationWindowToken(), 0);
				}
				activity.historyContainer.setVisibility(View.GONE);
				activity.dismissAsyncDialog();
				activity.searchResults=(List<Coach>)msg.obj;
				// The empty-state view appears only for an empty first page. An empty later page
				// leaves the existing list on screen.
				if(activity.pageNo==1&&activity.searchResults.size()==0){
					//搜索结果列表为空
					activity.noResultIcon.setImageResource(R.drawable.coach_no_coach_tips);
					activity.noResultLayout.setVisibility(View.VISIBLE);
					activity.coachListView.setVisibility(View.GONE);
				}else{
					activity.coachListView.setVisibility(View.VISIBLE);
				}				
				// A page with fewer than 10 items is treated as the last one. For example, 7
				// results stop load-more and disable pulling, while exactly 10 keep pulling
				// enabled, so one more request may return an empty page.
				if(activity.searchResults!=null&&activity.searchResults.size()<10){
					activity.coachListView.stopLoadMore();
					activity.coachListView.setPullLoadEnable(false);
				}else{
					activity.coachListView.setPullLoadEnable(true);
				}
				// Pages are appended, not replaced, so coaches holds every page loaded so far.
				activity.coaches.addAll(activity.searchResults);
				// The adapter is built once, on the first page delivered. Later pages hand the
				// same grown list to setCoaches.
				if(activity.adapter==null){
					activity.adapter=new CoachAdapter(activity, activity.coaches);
				    activity.coachListView.setAdapter(activity.adapter);
				}else{
					activity.adapter.setCoaches(activity.coaches);
				}
				// Advanced after every delivered page, including an empty one, so the next request
				// asks for the following page.
				activity.pageNo++;
			}
			break;			
			}
		}

}
