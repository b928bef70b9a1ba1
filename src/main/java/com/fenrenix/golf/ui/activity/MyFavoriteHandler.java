/*
 * Updates the favorites list screen after a load. Every message first hides the waiting dialog.
 * Codes 999 and 1001 then bind a new adapter over the current list, or show the empty view when
 * the list is empty. Code 998 clears the list and shows the empty view. Any other code only hides
 * the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;

class MyFavoriteHandler extends Handler
{
	
	final CircuseeMyFavoriteActivity activity;

	MyFavoriteHandler(CircuseeMyFavoriteActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.dismissAsyncDialog();
		switch (msg.what)
		{
			case 999:
				if(activity.favoriteList.size() > 0)
					{
						// The adapter is an inner class of the activity, so it is created with
						// activity.new and bound to the item layout.
						activity.adapter = activity.new FavoriteAdapter(activity,activity.favoriteList,R.layout.item_myfavorite_lv);
						activity.listView.setAdapter(activity.adapter);
					}
					else
					{
						activity.listView.setVisibility(View.GONE);
						activity.emptyView.setVisibility(View.VISIBLE);
						// Only the Ta_favorite type gets the custom empty text; other types keep
						// whatever text the empty view already has.
						if(activity.type.equals("Ta_favorite"))
						{
							activity.emptyView.setText("Ta还木有关注的好友哦！");
						}
					}
					break;
					
			case 1001:
				if(activity.favoriteList.size() > 0)
				{
					activity.adapter = activity.new FavoriteAdapter(activity,activity.favoriteList,R.layout.item_myfavorite_lv);
					activity.listView.setAdapter(activity.adapter);
				}
				else
				{
					activity.listView.setVisibility(View.GONE);
					activity.emptyView.setVisibility(View.VISIBLE);
					if(activity.type.equals("Ta_favorite"))
					{
						activity.emptyView.setText("Ta还木有关注的好友哦！");
					}
				}
				break;
				
			case 998:
				activity.favoriteList.clear();
				activity.listView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
				if(activity.type.equals("Ta_favorite"))
				{
					activity.emptyView.setText("Ta还木有关注的好友哦！");
				}
				break;
		}
	}
	
}
