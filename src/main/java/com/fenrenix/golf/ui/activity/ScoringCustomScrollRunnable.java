/*
 * Runnable that styles and positions the score picker popup for the current hole: it picks a
 * background for holes 1 to 4 and scrolls the list so the selected score lands in view.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.ScrollView;

import com.fenrenix.golf.R;

class ScoringCustomScrollRunnable implements Runnable {
	final ScoringCustomActivity activity;

	final ScrollView scrollView;

	ScoringCustomScrollRunnable(ScoringCustomActivity scoringcustomactivity,
			ScrollView scrollview) {
		activity = scoringcustomactivity;
		scrollView = scrollview;
	}

	@Override
	public void run() {
		// A hole outside 1 to 4 keeps its current background.
		switch (activity.currentHole) {
		case 1:
			scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg1);
			break;

		case 2:
			scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg2);
			break;

		case 3:
			scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg3);
			break;

		case 4:
			scrollView.setBackgroundResource(R.drawable.activity_simple_count_pop_bg4);
			break;
		}
		
		// each score row is 70dp high
		if (activity.selectedScore == 0) {
			// With no score selected the list scrolls to -70dp.
			scrollView.scrollTo(0, activity.dpToPx(activity, -70F));
		} else {
			// Example: score 5 on hole 2 gives 70*5 - 140 - 70 = 140dp; each later hole shifts the
			// view up one more row.
			scrollView.scrollTo(0, activity.dpToPx(activity, 70
						* activity.selectedScore - 140 
					- (activity.currentHole - 1) * 70));
		}
	}
}
