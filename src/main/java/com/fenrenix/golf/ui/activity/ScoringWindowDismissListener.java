/*
 * Dismiss listener for a ScoringSimpleActivity popup. When teeColumnPopup is still showing, it is
 * closed as well and the window alpha is reset.
 */
package com.fenrenix.golf.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ScoringWindowDismissListener implements PopupWindow.OnDismissListener {

    final ScoringSimpleActivity activity;

    ScoringWindowDismissListener(ScoringSimpleActivity scoringSimpleActivity) {
        this.activity = scoringSimpleActivity;
    }

    @Override
    public void onDismiss() {
        if (this.activity.teeColumnPopup != null && this.activity.teeColumnPopup.isShowing()) {
            this.activity.teeColumnPopup.dismiss();
            WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
            // 1.0f is full opacity. The alpha is restored only in this branch, so a dismissal with
            // teeColumnPopup null or hidden leaves it as it is.
            lp.alpha = 1.0f;
            this.activity.getWindow().setAttributes(lp);
        }
    }
}
