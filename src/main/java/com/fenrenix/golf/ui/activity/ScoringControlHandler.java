package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.util.StringUtils;

import java.io.File;

/**
 * Receives results of the scoring control screen's background work and applies them to the
 * activity. Messages 1002 and 1005 carry a Boolean, which is stored in pendingFlag and shown with
 * showResultRecord. Message 10003 carries a string that goes to startShareQrCode. Message 10020
 * carries an uploaded photo path, which is appended to the player group's picture names. Messages
 * 1010 and 1009 show a toast. Each listed case except 1009 first closes the wait dialog.
 */
class ScoringControlHandler extends Handler
{

    ScoringControlHandler(ScoringControlActivity scoringcontrolactivity)
    {
        super();
        activity = scoringcontrolactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1002:
        case 1005:
            activity.dismissAsyncDialog();
            // The cast fails unless obj is a Boolean.
            activity.pendingFlag = (Boolean)message.obj;
            activity.showResultRecord(activity.pendingFlag);
            break;

        default:
            // Codes other than 1002 and 1005 are tested in turn, and any code not listed reaches
            // the break and is ignored.
            if(message.what == 10003)
            {
                String s = (String)message.obj;
                activity.dismissAsyncDialog();
                activity.startShareQrCode(s);
                break;
            }
            if(message.what == 10020)
            {
                activity.dismissAsyncDialog();
                // A leftover temp.jpg on external storage is deleted, and a media scan broadcast
                // for its path follows the delete.
                File file1 = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                if(file1.exists())
                {
                    file1.delete();
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file1)));
                }
                activity.photoPath = (String)message.obj;
                // Appends "," and the path to the old value; for example "a.jpg" plus "b.jpg"
                // gives "a.jpg,b.jpg".
                activity.playerGroup.setPicName((new StringBuilder(String.valueOf(activity.playerGroup.getPicName()))).append(",").append(activity.photoPath).toString());
                return;
            }
            if(message.what == 1010)
            {
                // A failed share or photo upload: the wait closes and the error is shown.
                activity.dismissAsyncDialog();
                // arg1 is used as a string resource id, through the makeText overload that takes
                // an int.
                Toast.makeText(activity, message.arg1, Toast.LENGTH_SHORT).show();
                return;
            }
            if(message.what == 1009){
            	String msg = (String)message.obj;
            	// A message that isBlank reports as blank shows no toast.
            	if(!StringUtils.isBlank(msg)){
	            	Toast.makeText(activity.getApplicationContext(), (String)message.obj, Toast.LENGTH_LONG).show();
            	}
            }
            break;
        }
    }

    final ScoringControlActivity activity;
}
