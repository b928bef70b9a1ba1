/*
 * Handles a tap on a feedback photo tile. The add tile opens MemberToTakePicActivity for one photo
 * with request 2201, and a photo tile opens the preview popup at that photo.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

class OpinionPhotoClickListener implements View.OnClickListener {
	final OpinionFeedbackActivity.PhotoGridAdapter adapter;
	final int position;

	OpinionPhotoClickListener(final OpinionFeedbackActivity.PhotoGridAdapter adapter,
			final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A grid with one entry always opens the picker, before the checks below run.
		if (adapter.bitmaps.size() == 1) {
			// 选择图片
			Intent intent = new Intent();
			intent.setClass(adapter.activity.getApplicationContext(),
					MemberToTakePicActivity.class);
			// 添加附加数据，数字代表照片数量
			intent.putExtra("num", "1");
			adapter.activity.startActivityForResult(intent,
					2201);
		}
		if (adapter.bitmaps
				.contains(adapter.activity.addPhotoBitmap)) {
			if (adapter.bitmaps.size() > 1) {
				// The add tile is taken to be last. With three entries, index 2 opens the picker
				// and indexes 0 and 1 open the preview, whose counter reads, for example, 1/2 from
				// the size of galleryBitmaps.
				if (position == adapter.bitmaps
						.size() - 1) {
					Intent intent = new Intent();
					intent.setClass(adapter.activity
							.getApplicationContext(),
							MemberToTakePicActivity.class);
					// 添加附加数据，数字代表照片数量
					intent.putExtra("num", "1");
					adapter.activity
							.startActivityForResult(
									intent, 2201);
				} else {
					adapter.activity.galleryAdapter = adapter.activity.new ImageGalleryAdapter(
							adapter.activity.galleryBitmaps);
					adapter.activity.gallery
							.setAdapter(adapter.activity.galleryAdapter);
					adapter.activity.gallery
							.setSelection(position);
					adapter.activity.positionText
							.setText(position + 1
									+ "/"
									+ adapter.activity.galleryBitmaps
											.size());
					adapter.activity.photoPopup
									.showAtLocation(
											adapter.holder.image,
											Gravity.BOTTOM, 0, 0);
				}
			} else {
				return;
			}
		} else {
			// Without the add tile, the preview opens at this position, but positionText keeps its
			// previous value.
			adapter.activity.gallery
					.setAdapter(adapter.activity.new ImageGalleryAdapter(
							adapter.activity.galleryBitmaps));
			adapter.activity.gallery.setSelection(position);
			adapter.activity.photoPopup.showAtLocation(
					adapter.holder.image, Gravity.BOTTOM, 0,
					0);
		}
	}
}
