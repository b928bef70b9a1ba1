/*
 * Android Handler created once in SocketService.initCallbacks; every Message it handles is written
 * to the error log through its toString output.
 */
package com.fenrenix.golf.socket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LogHandler extends Handler {
    final SocketService service;

    LogHandler(SocketService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.e("socket ", "handler Message :" + msg.toString());
    }
};
