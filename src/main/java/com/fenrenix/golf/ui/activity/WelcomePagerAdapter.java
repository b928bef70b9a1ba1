/*
 * Serves the activity's pages list to a ViewPager. Each page view is added on instantiate and
 * removed on destroy, and the view itself is the page key.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class WelcomePagerAdapter extends PagerAdapter{

	final WelcomeActivity activity;
	
	WelcomePagerAdapter(WelcomeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.pages.get(position));
	}

	@Override
	public int getCount() {
		// The count follows the pages list, so that list must stay unchanged while the pager shows
		// it, unless the adapter is notified.
		return activity.pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.pages.get(position));
		return activity.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return (view == object);
	}
}
