/*
 * Swaps the visible chart fragment in one transaction when the pager page changes. The selected
 * fragment is added to the R.id.fragment container on first use and shown, and every other
 * fragment is hidden. Scroll callbacks are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.fenrenix.golf.R;

class ScoringChartPageChangeListener implements ViewPager.OnPageChangeListener {
	final ScoringChartActivity activity;

	ScoringChartPageChangeListener(ScoringChartActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		FragmentTransaction transaction = activity
				.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < activity.fragments.size(); i++) {
			// Fragments are added lazily, so a page never visited is never attached. The isAdded
			// check keeps the same fragment from being added twice.
			if(i == position && !activity.fragments.get(position).isAdded())
				transaction.add(R.id.fragment, activity.fragments.get(position));
			if (i == position) {
				transaction.show(activity.fragments.get(i));
			} else {
				transaction.hide(activity.fragments.get(i));
			}
		}
		transaction.commit();
	}

}
