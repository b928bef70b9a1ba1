/*
 * Lets the back key cancel a BaseActivity's async dialog: it dismisses the dialog, interrupts the
 * activity's loadingThread if that thread is still alive, and returns true so the key goes no
 * further.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseDialogKeyListener implements DialogInterface.OnKeyListener {
    final BaseActivity activity;

    BaseDialogKeyListener(BaseActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            activity.dismissAsyncDialog();
            if (activity.loadingThread != null && activity.loadingThread.isAlive()) {
                activity.loadingThread.interrupt();//中断线程
            }
            return true;
        }
        // Any other key returns false and gets the dialog's default handling.
        return false;
    }
}
