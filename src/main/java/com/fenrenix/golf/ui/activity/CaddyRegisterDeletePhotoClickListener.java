/*
 * Asks for confirmation before a photo is deleted on the caddy register screen; this listener
 * removes nothing itself.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.List;

class CaddyRegisterDeletePhotoClickListener implements View.OnClickListener {
    final CaddyRegisterActivity activity;
    /**
     * Photo list from the creator, kept for the listeners built with this object.
     */
    final List photos;

    CaddyRegisterDeletePhotoClickListener(final CaddyRegisterActivity activity,
                              List photos
    ) {
        this.activity = activity;
        this.photos = photos;
    }
    @Override
    public void onClick(View paramView) {

        // The cancel button (取消) gets NoOpOwnerClickListener and the confirm button (确定) gets
        // CaddyBookConfirmListener, and both receive this listener.
        activity.showCustomDialog(activity, "", "确定删除照片？", "取消", "确定",
                new NoOpOwnerClickListener(this),
                new CaddyBookConfirmListener(this));
    }
}
