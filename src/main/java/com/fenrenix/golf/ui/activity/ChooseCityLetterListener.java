/*
 * Links the side letter bar to the sectioned city list. Selecting a letter shows the floating
 * letter and scrolls to that letter's section, and releasing it schedules the overlay to hide.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.ui.util.NavigationBar;

class ChooseCityLetterListener implements NavigationBar.OnLetterSelectedListener {
    final ChooseCityActivity activity;

    ChooseCityLetterListener(ChooseCityActivity chooseCityActivity) {
        this.activity = chooseCityActivity;
    }

    @Override
    public void onLetterSelected(String str) {
        // With no cities loaded, a letter press changes nothing.
        if (this.activity.allCities != null && this.activity.allCities.size() != 0) {
            this.activity.floatingLetter.setVisibility(View.VISIBLE);
            this.activity.floatingView.setVisibility(View.VISIBLE);
            this.activity.floatingLetter.setText(str);
            // The extra header row for hot cities shifts every section by one
            int position = this.activity.hotCities != null && this.activity.hotCities.size() != 0
                    ? ((Integer) this.activity.sectionIndexMap.get(str)).intValue() + 1
                    : ((Integer) this.activity.sectionIndexMap.get(str)).intValue();
            // For example, if sectionIndexMap maps "B" to 5 and hot cities exist, the list selects
            // row 6. A letter missing from the map makes the unboxing throw NullPointerException.
            this.activity.sectionListView.setSelection(position);
        }
    }

    @Override
    public void onLetterReleased() {
        // Message 3 hides the overlay 100 ms after release, through ChooseCityHandler.
        this.activity.handler.sendEmptyMessageDelayed(3, 100);
    }
}
