package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class BookDetailsWaitClickListener implements View.OnClickListener {

    final BookDetailsStadiumInfoActivity activity;

    BookDetailsWaitClickListener(BookDetailsStadiumInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread thread = activity.new SiteDetailThread(activity.siteDetail.siteId);
        // The wait dialog is given the site detail thread first, and only then is the thread
        // started.
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
