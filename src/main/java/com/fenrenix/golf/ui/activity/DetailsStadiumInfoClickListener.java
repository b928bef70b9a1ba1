package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * The rating row opens the course's comments; the course, hole-route and facility rows show
 * their whole text or fold it back to three lines.
 */
class DetailsStadiumInfoClickListener implements View.OnClickListener {
	final DetailsStadiumInfoActivity activity;

	DetailsStadiumInfoClickListener(DetailsStadiumInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int textId;
		switch (v.getId()) {
		case R.id.details_stadium_layout_a:
			Intent intent = new Intent(activity, CommentListActivity.class);
			intent.putExtra("siteId", activity.siteId);
			activity.startActivity(intent);
			return;
		case R.id.details_stadium_linear_b:
			textId = R.id.details_stadium_text_introduce;
			break;
		case R.id.details_stadium_linear_c:
			textId = R.id.details_stadium_text_first_stadium_introduce;
			break;
		default:
			textId = R.id.details_stadium_text_facilities_introduce;
			break;
		}
		TextView text = (TextView) activity.findViewById(textId);
		text.setMaxLines(text.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
	}
}
