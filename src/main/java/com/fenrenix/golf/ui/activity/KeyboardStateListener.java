package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.KeyboardListenRelativeLayout;

/**
 * When the soft keyboard goes down, the open input of the personal information screen is closed
 * and its text copied to the label.
 */
class KeyboardStateListener implements KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
    final PersonalInformationActivity activity;

    KeyboardStateListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        if (state == KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE) {
            activity.syncEditsToLabels();
        }
    }
}
