/*
 * Stay button for the coach edit screen; its click does nothing and leaves the screen open.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoStayClickListener implements View.OnClickListener {
    final CoachEditInfoActivity activity;

    CoachEditInfoStayClickListener(CoachEditInfoActivity ctx) {
        activity = ctx;
    }

    public void onClick(View view) {
    }
}
