package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.OnWheelChangedListener;
import com.fenrenix.golf.util.widget.WheelView;

/**
 * Wheel changes on the scoring control screen cause no state change here.
 */
class WheelChangeListener implements OnWheelChangedListener {
    final ScoringControlActivity activity;

    WheelChangeListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        wheel.getId();
    }
}
