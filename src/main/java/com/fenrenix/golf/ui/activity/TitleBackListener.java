package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The title's left button on MemberLoginInfo: back to the settings, nothing saved.
 */
class TitleBackListener implements View.OnClickListener {
    final MemberLoginInfo activity;

    TitleBackListener(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
