/*
 * Click listener that runs the activity's StatusCheckThread behind a waiting dialog. It reaches
 * that activity through the holder CoachEditInfoUnbindClickListener instead of keeping its own
 * reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class HoleInOneWaitingClickListener implements View.OnClickListener {
    final CoachEditInfoUnbindClickListener holder;

    HoleInOneWaitingClickListener(final CoachEditInfoUnbindClickListener holder) {
        this.holder = holder;
    }

    public void onClick(View arg0) {
        Thread savethread = holder.activity.new StatusCheckThread();
        holder.activity.startThreadDialog(R.string.common_waiting_please, savethread);
        savethread.start();
    }


}
