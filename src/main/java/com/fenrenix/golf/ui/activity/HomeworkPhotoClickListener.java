/*
 * Handles a tap on a cell of CoachHomeworkActivity's image grid. Depending on the position, the
 * tap either launches a picture picker or shows the gallery popup opened at the tapped image.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

class HomeworkPhotoClickListener implements View.OnClickListener
{

	final CoachHomeworkActivity.ImageGridAdapter adapter; 
	final int position;
	
	HomeworkPhotoClickListener(final CoachHomeworkActivity.ImageGridAdapter adapter, final int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		// When there are not exactly five items, a position equal to items.size() (one past the
		// last item) launches MemberToTakePicActivity for one picture with request code 2201. With
		// three items, positions 0 to 2 preview and position 3 picks. With exactly five items,
		// every position previews.
		if(adapter.items.size() != 5)
		{
			if(position == adapter.items.size())
			{						
				Intent intent = new Intent();
				intent.setClass(adapter.activity.getApplicationContext(), MemberToTakePicActivity.class);
				intent.putExtra("num", "1");
				adapter.activity.startActivityForResult(intent, 2201);
			}
			else
			{
				adapter.activity.uploading = true;
				adapter.activity.adapter2 = adapter.activity.new GalleryAdapter(adapter.activity.list);
				adapter.activity.galleryView.setAdapter(adapter.activity.adapter2);
				adapter.activity.galleryView.setSelection(position);
				// The counter is 1-based over activity.list, so position 1 of four entries shows
				// "2/4". showAtLocation uses the anchor view only for its window.
				adapter.activity.positionText.setText((position + 1) + "/" + adapter.activity.list.size());
				adapter.activity.popupWindow.showAtLocation(adapter.holder.imageView, Gravity.BOTTOM, 0, 0);
			}
		}
		else
		{
			adapter.activity.uploading = true;
			adapter.activity.adapter2 = adapter.activity.new GalleryAdapter(adapter.activity.list);
			adapter.activity.galleryView.setAdapter(adapter.activity.adapter2);
			adapter.activity.galleryView.setSelection(position);
			adapter.activity.positionText.setText((position + 1) + "/" + adapter.activity.list.size());
			adapter.activity.popupWindow.showAtLocation(adapter.holder.imageView, Gravity.BOTTOM, 0, 0);
		}
	}

}
