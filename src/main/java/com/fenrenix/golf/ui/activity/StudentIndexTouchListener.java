/*
 * Turns touches on the alphabet index bar into jumps in the student list. The touch height picks
 * one of 27 slots, the list scrolls to that slot's section, and a letter overlay shows while the
 * finger is down.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

class StudentIndexTouchListener implements View.OnTouchListener {
    private final CoachMyStudentActivity activity;

    StudentIndexTouchListener(final CoachMyStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float f = activity.alphabetLayout.getHeight();
        // 0.037037037 is 1/27, which splits the bar into 27 equal slots. For example, a touch at
        // 50 on a bar 270 high gives 50*27/270 = 5. Slots outside the bar are clamped to 0..26.
        int i = (int) (event.getY() / f / 0.037037037F);
        if (i < 0) {
            i = 0;
        } else if (i > 26) {
            i = 26;
        }
        String str = String.valueOf(activity.indexLetters.charAt(i));
        // The slot is used as the section index, so indexLetters and the adapter's sections must
        // have at least 27 entries in the same order.
        int j = activity.studentAdapter.getPositionForSection(i);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("doudou");
                activity.letterTextViews.get(i).setTextColor(
                        Color.parseColor("#ffffff"));
                activity.letterBackgroundViews.get(i).setBackgroundResource(
                        R.drawable.text_bg_frame);

                activity.toastLayout.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:
                activity.highlightLetter(i);
                break;
            default:
                activity.highlightLetter(i);
                activity.toastLayout.setVisibility(View.GONE);
                // Release and every other action return before the scroll below, so lifting the
                // finger hides the overlay without moving the list again.
                return true;
        }
        activity.toastText.setText(str);
        activity.studentListView.setSelection(j);

        return true;
    }
}
