/*
 * Key listener for dialogs shown by BaseActivity. A back press closes the async dialog and
 * interrupts the activity's loading thread if it is still running; every other key is passed on.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 监听dialog监听返回键事件
 */
class BaseActivityKeyListener implements DialogInterface.OnKeyListener {
    final BaseActivity activity;

    BaseActivityKeyListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog's own cancel handling does not also
        // run; other keys return false and keep their normal behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dismissAsyncDialog();
            if (activity.loadingThread != null && activity.loadingThread.isAlive()) {
                activity.loadingThread.interrupt();
            }

            return true;
        }

        return false;
    }
}
