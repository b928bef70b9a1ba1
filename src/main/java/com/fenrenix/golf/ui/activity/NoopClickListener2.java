package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoopClickListener2 implements View.OnClickListener {
    final AboutGolfWechatClickListener host;

    NoopClickListener2(AboutGolfWechatClickListener host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
