/*
 * Button callback that CaddyRewardHandler hands to showCustomDialog for the notice shown when no
 * Alipay client is installed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyRewardEmptyClickListener implements View.OnClickListener {
    final CaddyRewardHandler owner;

    CaddyRewardEmptyClickListener(CaddyRewardHandler owner) {
        this.owner = owner;
    }

    /**
     * Clicks have no effect here.
     */
    @Override
    public void onClick(View v) {
    }
}
