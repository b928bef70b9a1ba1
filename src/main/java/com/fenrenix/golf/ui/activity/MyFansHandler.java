/*
 * Message handler for CircuseeMyFansActivity's fan list loads. Every message first dismisses the
 * async dialog; codes 10001, 1000 and 999 then get identical handling. A non-empty fansList gets a
 * new FansAdapter set on the list view, while an empty one hides the list and shows the empty
 * view. Any other code only dismisses the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;

class MyFansHandler extends Handler
{

	final CircuseeMyFansActivity activity;
	
	MyFansHandler(final CircuseeMyFansActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Runs for every message, including codes the switch ignores.
		activity.dismissAsyncDialog();
		switch(msg.what)
		{
			case 10001:
				if(activity.fansList.size() > 0)
				{
					activity.adapter = activity.new FansAdapter(activity, activity.fansList, R.layout.item_myfans_lv);
					activity.listView.setAdapter(activity.adapter);
				}else
				{
					activity.listView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					// Only the "Ta_fans" type sets this text on the empty view; type must be
					// non-null or equals throws.
					if(activity.type.equals("Ta_fans"))
						activity.emptyView.setText("还木有人关注Ta哦！");
				}
				break;
			case 1000:
				if(activity.fansList.size() > 0)
				{
					activity.adapter = activity.new FansAdapter(activity, activity.fansList, R.layout.item_myfans_lv);
					activity.listView.setAdapter(activity.adapter);
				}else
				{
					activity.listView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					if(activity.type.equals("Ta_fans"))
						activity.emptyView.setText("还木有人关注Ta哦！");
				}
				break;
			case 999:
				if(activity.fansList.size() > 0)
				{
					activity.adapter = activity.new FansAdapter(activity, activity.fansList, R.layout.item_myfans_lv);
					activity.listView.setAdapter(activity.adapter);
				}else
				{
					activity.listView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					if(activity.type.equals("Ta_fans"))
						activity.emptyView.setText("还木有人关注Ta哦！");
				}
				break;
		}
	}

}
