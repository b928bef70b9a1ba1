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
        Thread thread = activity.new LoadDetailThread(activity.siteDetail.siteId);
        // The wait dialog is given the rating load thread first, and only then is the thread
        // started.
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
