/*
 * Service connection for ConversationActivity that stores the bound SocketService in the
 * activity's socketService field once binding completes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class ConversationServiceConnection implements ServiceConnection {
   final ConversationActivity activity;

   ConversationServiceConnection(ConversationActivity activity) {
      this.activity = activity;
   }

   public void onServiceConnected(ComponentName name, IBinder binder) {
      // The binder is cast to SocketService.LocalBinder; socketService stays unset until this
      // callback has run.
      this.activity.socketService = ((SocketService.LocalBinder)binder).getService();
   }

   public void onServiceDisconnected(ComponentName name) {
   }
}
