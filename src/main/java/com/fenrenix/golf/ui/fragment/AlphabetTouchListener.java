/*
 * Maps a finger's position on the side letter bar to a section of the contact list. The touch y is
 * divided by the height of one letter cell and clamped. On down and move, the letter is shown in a
 * floating label, highlighted, and the list jumps to that section; any other action hides the
 * label.
 */
package com.fenrenix.golf.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/*************************************
 * Description : 侧边字母栏的触摸监听，按触摸位置跳到该字母的分组
 *************************************/
class AlphabetTouchListener implements View.OnTouchListener {
    final Fragment_content owner;

    AlphabetTouchListener(Fragment_content owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float alphabetHeight = owner.alphabetLayout.getHeight();
        // Example: a 520 px bar with 26 letters gives 20 px cells, so y = 45 selects section 2; an
        // unmeasured bar maps to 0, and sectionIndexChars needs at least one letter.
        int section = alphabetHeight > 0 ? (int) (event.getY() / (alphabetHeight / owner.sectionIndexChars.length())) : 0;
        if (section < 0) {
            section = 0;
        } else if (section > owner.sectionIndexChars.length() - 1) {
            section = owner.sectionIndexChars.length() - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                owner.sectionToastText.setText(String.valueOf(owner.sectionIndexChars.charAt(section)));
                owner.sectionToastLayout.setVisibility(View.VISIBLE);
                owner.highlightSection(section);
                // the list has one header row before the friends
                owner.contactListView.setSelection(owner.contactAdapter.getPositionForSection(section)
                        + owner.contactListView.getHeaderViewsCount());
                break;
            default:
                owner.sectionToastLayout.setVisibility(View.GONE);
                break;
        }
        // Returning true consumes the down event, so the move and up events of the same gesture
        // keep arriving here.
        return true;
    }
}
