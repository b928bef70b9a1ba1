/*
 * Shows or hides the second panel of StudentResponseCoachMapActivity when clicked. It plays one of
 * the two animation sets passed in and swaps the right title button's background so the icon
 * follows the panel's state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.Button;

import com.fenrenix.golf.R;

class ToggleAnimationClickListener implements View.OnClickListener {
    final StudentResponseCoachMapActivity activity;
    final AnimationSet showAnimation;
    final AnimationSet hideAnimation;

    ToggleAnimationClickListener(StudentResponseCoachMapActivity studentResponseCoachMapActivity, AnimationSet animationSet, AnimationSet animationSet2) {
        this.activity = studentResponseCoachMapActivity;
        this.showAnimation = animationSet;
        this.hideAnimation = animationSet2;
    }

    @Override
    public void onClick(View view) {
        // 4 is View.INVISIBLE, so only a panel hidden that way is shown. A panel in any other
        // state, including GONE, takes the hide branch and ends INVISIBLE.
        if (this.activity.secondPanel.getVisibility() == 4) {
            Button button = (Button) this.activity.findViewById(R.id.right_button);
            button.setBackgroundResource(R.drawable.ico_btn_map);
            this.activity.secondPanel.startAnimation(this.showAnimation);
            this.activity.secondPanel.setVisibility(View.VISIBLE);
            return;
        }
        // The button is looked up again on each click rather than stored.
        Button button2 = (Button) this.activity.findViewById(R.id.right_button);
        this.activity.secondPanel.startAnimation(this.hideAnimation);
        button2.setBackgroundResource(R.drawable.ico_btn_all);
        this.activity.secondPanel.setVisibility(View.INVISIBLE);
    }
}
