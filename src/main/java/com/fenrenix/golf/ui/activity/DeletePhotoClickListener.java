/*
 * Asks for confirmation before deleting a photo on the registration screen. The click opens the
 * activity's custom dialog with a message, cancel and OK labels, and two listeners. Each listener
 * is built around this listener object rather than around the activity directly.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.List;

class DeletePhotoClickListener implements View.OnClickListener {
    final CaddyNewRegisterActivity activity;
    final List photos;

    DeletePhotoClickListener(CaddyNewRegisterActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void onClick(View view) {
        BaseActivity dialogOwner = this.activity;
        BaseActivity context = this.activity;
        String title = "";
        String message = "确定删除照片？";
        String cancelText = "取消";
        String okText = "确定";
        DeletePhotoEmptyClickListener cancelListener = new DeletePhotoEmptyClickListener(this);
        SiteSelectClickListener okListener = new SiteSelectClickListener(this);
        dialogOwner.showCustomDialog(context, title, message, cancelText, okText, cancelListener, okListener);
    }
}
