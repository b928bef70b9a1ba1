package com.fenrenix.golf.ui.activity;

/**
 * The object the activities page's script reaches as "demo". It keeps the screen; the page calls
 * nothing on it yet.
 */
class ActivitiesActivityRef {
    final ActivitiesActivity activity;

    ActivitiesActivityRef(ActivitiesActivity activity) {
        this.activity = activity;
    }
}
