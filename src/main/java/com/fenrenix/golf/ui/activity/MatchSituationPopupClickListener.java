/*
 * Opens the score popup on click. The owner's showScorePopup runs first, then its popupWindow is
 * shown at the top of the clicked view's window.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;

class MatchSituationPopupClickListener implements View.OnClickListener {
    final CircuseeMatchSituationActivity owner;

    MatchSituationPopupClickListener(CircuseeMatchSituationActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.showScorePopup();
        owner.popupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
    }
}
