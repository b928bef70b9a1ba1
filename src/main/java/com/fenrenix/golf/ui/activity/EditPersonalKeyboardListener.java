package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.KeyboardListenRelativeLayout;

/**
 * When the soft keyboard goes down, the open field of the edit personal information screen is
 * closed and its text copied to the label.
 */
class EditPersonalKeyboardListener implements KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
    final EditPersonalInformationActivity activity;

    EditPersonalKeyboardListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        if (state == KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE) {
            activity.commitEdits();
        }
    }
}
