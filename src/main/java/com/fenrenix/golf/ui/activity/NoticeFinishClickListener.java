/*
 * Finishes the held InsureNoticeActivity on click, closing that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoticeFinishClickListener implements View.OnClickListener {
    final InsureNoticeActivity activity;

    NoticeFinishClickListener(InsureNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
