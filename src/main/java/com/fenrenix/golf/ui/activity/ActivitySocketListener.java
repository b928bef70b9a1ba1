package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.socket.SocketListener;

/**
 * Holds a CoachServiceConnection and declares no socket callbacks of its own.
 */
class ActivitySocketListener implements SocketListener {
    final CoachServiceConnection activity;

    ActivitySocketListener(CoachServiceConnection activity) {
        this.activity = activity;
    }
}
