/*
 * Main-thread handler that applies results to CaddyDetailActivity by message code. Code 1001 fills
 * the gallery and 10001 follows a submitted comment. Codes 10002 and 10008 apply a favourite or
 * its removal, and 10007 binds freshly loaded caddy details. It reads and writes the activity's
 * caddy and caddyInfo fields directly, so those must be set before the matching message arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyInfo;

class CaddyDetailHandler2 extends Handler
{

	final CaddyDetailActivity activity;
	
	CaddyDetailHandler2(CaddyDetailActivity a)
	{
		this.activity = a;
	}

	public void handleMessage(Message msg)
	{
		switch(msg.what) {
		case 1001:
			// 画廊赋值
			String[] gallery = (String[]) msg.obj;
			activity.showGallery(gallery);
			
			break;
		// After a comment is submitted, the current info is rebound and CaddyDetailLoadThread runs
		// behind a waiting dialog before orderDialog shows.
		case 10001: // 评论提交完毕
			
			activity.bindCaddyInfo(activity.caddyInfo);
			Thread mThread = activity.new CaddyDetailLoadThread(activity.caddy._id);
			// The thread is handed to the waiting dialog before start(), so the dialog exists
			// before loading begins.
			activity.startThreadDialog(R.string.common_waiting_please, mThread);
			mThread.start();
			Toast.makeText(activity.getApplicationContext(),"评论已提交", Toast.LENGTH_SHORT).show();
			activity.orderDialog.show();
			break;
			
		case 10002:// 收藏成功
			
			activity.dismissAsyncDialog();
			Toast.makeText(activity.getApplicationContext(),"收藏成功", Toast.LENGTH_SHORT).show();
			// The label is computed from collect_num before the increment below, so the label and
			// the field end up equal; for example, 4 shows 5 and collect_num becomes 5.
			activity.collectNumView.setText((activity.caddy.collect_num+1)+"");
			activity.collectView.setBackgroundResource(R.drawable.caddy_collect);
			activity.caddy.collect_num++;
			// is_collect is set to 1 after favouriting and to 2 after removal.
			activity.caddy.is_collect=1;

			Intent intent = new Intent();
   		    intent.putExtra("is_collect",1);
   		    // Unfavouriting reports 10008 instead, so the caller can tell the two apart.
   		    activity.setResult(Activity.RESULT_OK);
			break;
			
		case 10008:// 取消收藏成功
			activity.dismissAsyncDialog();
			Toast.makeText(activity.getApplicationContext(),"取消收藏", Toast.LENGTH_SHORT).show();
			activity.collectNumView.setText((activity.caddy.collect_num-1)+"");
			activity.collectView.setBackgroundResource(R.drawable.caddy_uncollect);
			activity.caddy.is_collect=2;
			activity.caddy.collect_num--;

			Intent intent2 = new Intent();
   		    intent2.putExtra("is_collect",2);
   		    activity.setResult(10008);
			break;	
			
		case 10007:// 获取球童详情成功，刷新界面
			activity.dismissAsyncDialog();
			activity.caddyInfo = (CaddyInfo) msg.obj;
			// A null payload keeps the previously bound content, and the dialog is still
			// dismissed.
			if (activity.caddyInfo != null)
				activity.bindCaddyInfo(activity.caddyInfo);
			return;
		
		}
	}

}
