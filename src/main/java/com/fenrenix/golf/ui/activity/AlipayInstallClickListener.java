package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Confirm button of the "no Alipay client" dialog on the friend detail screen: the dialog's own
 * button binder closes the dialog, and nothing is paid.
 */
class AlipayInstallClickListener implements View.OnClickListener {
    final CircuseeFriendDetailHandler handler;

    AlipayInstallClickListener(CircuseeFriendDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
    }
}
