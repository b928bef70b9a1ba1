/*
 * Keeps the main screen's two radio buttons in step with its view pager: selecting page 0 checks
 * the first radio and page 1 checks the second.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Scroll progress and scroll state need no handling; only the final page selection matters.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Any other page index changes neither radio.
        switch (index) {
            case 0:
                this.activity.firstRadio.setChecked(true);
                break;
            case 1:
                this.activity.secondRadio.setChecked(true);
                break;
        }
    }
}
