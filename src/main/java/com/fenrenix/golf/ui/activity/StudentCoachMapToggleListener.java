/*
 * Click handler that toggles the footer panel of the coach map screen using the two animations it
 * was given.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.animation.AnimationSet;

class StudentCoachMapToggleListener implements View.OnClickListener {
    final StudentSelectCoachMapActivity activity;
    final AnimationSet showAnimation;
    final AnimationSet hideAnimation;

    StudentCoachMapToggleListener(StudentSelectCoachMapActivity activity, AnimationSet showAnimation, AnimationSet hideAnimation) {
        this.activity = activity;
        this.showAnimation = showAnimation;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void onClick(View v) {
        // When the footer is invisible, it animates in and the map label stops taking clicks.
        // Otherwise the list label stops taking clicks and the footer animates out. Visibility is
        // set right after each animation starts.
        if (activity.footerLayout.getVisibility() == View.INVISIBLE) {
            activity.footerLayout.startAnimation(showAnimation);
            activity.footerLayout.setVisibility(View.VISIBLE);
            activity.mapCoachTextView.setClickable(false);
        } else {
            activity.listCoachTextView.setClickable(false);
            activity.footerLayout.startAnimation(hideAnimation);
            activity.footerLayout.setVisibility(View.INVISIBLE);
        }
    }
}
