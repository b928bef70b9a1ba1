/*
 * Runs ConversationActivity's UI updates, picking the branch by msg.what. 1001 refreshes public
 * status, 1002 fills cupList and opens the scoring popup, and 1003 and 1004 set the status line.
 * 1005 rebuilds the buttons, and other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.util.ArrayList;
import java.util.List;

class ConversationHandler extends Handler {
    final ConversationActivity activity;

    ConversationHandler(ConversationActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                activity.updatePublicStatus();
                break;
            }
            case 1002: {
                 List<Object> objectList = new ArrayList<Object>();
                  // msg.obj must be a list with the ScoringPlayerGroup at index 0 and the anchor
                  // View at index 1.
                  objectList = (List<Object>) msg.obj;
                  activity.playerGroup = (ScoringPlayerGroup) objectList.get(0);
                  // Cups of the first site are added, then those of the second site if one is
                  // named. cupList is appended to and never cleared here, so a repeated 1002 adds
                  // the cups again.
                  activity.cupList.addAll(activity.playerGroup.scoringSite.cupMaps.get(activity.playerGroup.getFirstSiteName()));
                  if(activity.playerGroup.getSecondSiteName()!=null){
                      activity.cupList.addAll(activity.playerGroup.scoringSite.cupMaps.get(activity.playerGroup.getSecondSiteName()));
                  }
                  View v = (View) objectList.get(1);
                  // Par is totalled before the popup is shown at the top of the anchor view's
                  // window.
                  activity.computeTotalPar(activity.playerGroup);
                  activity.scoringPopup.showAtLocation(v, Gravity.TOP, 0, 0);
                  break;
            }
            case 1003: {
                // 1003 shows that the other side is typing; 1004 shows that they are speaking.
                activity.setMatchText("对方正在输入");
                break;
            }
            case 1004: {
                activity.setMatchText("对方正在讲话");
                break;
            }
            case 1005: {
                activity.initButtons();
                break;
            }
        }
    }
}
