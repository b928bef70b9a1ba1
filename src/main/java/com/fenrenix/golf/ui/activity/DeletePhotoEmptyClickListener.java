/*
 * Click listener whose onClick body is empty, so a click has no effect; it only holds the
 * DeletePhotoClickListener it was created with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DeletePhotoEmptyClickListener implements View.OnClickListener {
    private final DeletePhotoClickListener host;

    DeletePhotoEmptyClickListener(DeletePhotoClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

    }
}
