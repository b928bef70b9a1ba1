/*
 * Opens ShowImageActivity for the tapped gallery item, passing the stadium's rImgs, the tapped
 * position and a "from" tag naming the calling screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BookDetailsImageItemClickListener implements AdapterView.OnItemClickListener {

	final BookDetailsStadiumInfoActivity activity;

	BookDetailsImageItemClickListener(BookDetailsStadiumInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, ShowImageActivity.class);
		intent.putExtra("images", activity.siteDetail.rImgs);
		// The adapter position is sent as the starting index into the images extra, so the gallery
		// order must match the order of rImgs.
		intent.putExtra("position", position);
		intent.putExtra("from", "BookDetailsStadiumActivity");
		activity.startActivity(intent);
	}
}
