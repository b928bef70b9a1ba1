/*
 * On click, shows the activity's custom dialog asking the user to confirm placing the call, with
 * confirm and cancel handlers that each hold this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmCallClickListener implements View.OnClickListener {
    final ConfirmationOrderActivity activity;

    ConfirmCallClickListener(ConfirmationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DelegatingClickListener confirmListener = new DelegatingClickListener(this);
        ConfirmCallEmptyClickListener cancelListener = new ConfirmCallEmptyClickListener(this);
        this.activity.showCustomDialog(this.activity, "提示", "确定呼出号码?", "确定", "取消", confirmListener, cancelListener);
    }
}
