/*
 * Finishes the ChangPhoneActivity given at construction whenever the view it listens to is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 取消
 */
class PhoneCancelListener implements android.view.View.OnClickListener
{

    final ChangPhoneActivity activity;

    PhoneCancelListener(ChangPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
