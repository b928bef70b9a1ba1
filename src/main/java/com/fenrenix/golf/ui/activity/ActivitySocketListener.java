package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.socket.SocketListener;

/**
 * Holds a StudentCoachServiceConnection and declares no socket callbacks of its own.
 */
class ActivitySocketListener implements SocketListener {
    final StudentCoachServiceConnection activity;

    ActivitySocketListener(StudentCoachServiceConnection activity) {
        this.activity = activity;
    }
}
