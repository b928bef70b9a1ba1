/*
 * Receives the coach list for StudentResponseCoachMapActivity: on message 10002 it stores
 * message.obj as responseCoachList and draws markers only when that list is non-empty, and it
 * ignores every other message code.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 *  教练地图handler
 */
class CoachMapHandler extends Handler {
    final StudentResponseCoachMapActivity activity;

    CoachMapHandler(StudentResponseCoachMapActivity studentresponsecoachmapactivity)
    {
        activity = studentresponsecoachmapactivity;
        
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 10002:
            activity.responseCoachList = (ArrayList)message.obj;
            if(activity.responseCoachList.size() > 0)
                activity.showCoachMarkers(activity.responseCoachList);
            break;
        }
    }
}
