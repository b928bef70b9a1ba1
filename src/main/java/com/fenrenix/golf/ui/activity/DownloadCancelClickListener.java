/*
 * Implements View.OnClickListener and keeps the MainCallNotifyListener it was built with in the
 * final owner field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DownloadCancelClickListener implements View.OnClickListener {
    final MainCallNotifyListener owner;

    DownloadCancelClickListener(MainCallNotifyListener list) {
        this.owner = list;
    }

    /**
     * A click runs no code here.
     */
    @Override
    public void onClick(View v) {
    }
}
