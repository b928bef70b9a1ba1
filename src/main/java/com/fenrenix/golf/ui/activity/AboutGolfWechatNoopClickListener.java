/*
 * Keeps the WeChat click listener that created it and gives the click no work to do.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AboutGolfWechatNoopClickListener implements View.OnClickListener {
    final AboutGolfWechatClickListener host;

    AboutGolfWechatNoopClickListener(AboutGolfWechatClickListener host) {
        this.host = host;
    }

    /**
     * Empty handler; the click has no effect.
     */
    public void onClick(View v) {
    }
}
