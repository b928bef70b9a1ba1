/*
 * Click handler that opens the activity's custom dialog asking the user to confirm calling the
 * number, and passes itself to the handlers of the dialog's two buttons.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CallNumberClickListener implements View.OnClickListener {

    final GoldTimeActivity activity;

    CallNumberClickListener(GoldTimeActivity actv) {
        activity = actv;
    }

    @Override
    public void onClick(View arg0) {
        activity.showCustomDialog(activity, "", "确定呼出号码?", "", "", new ButtonClickListener(this), new CallNumberNoOpClickListener(this));
    }

}
