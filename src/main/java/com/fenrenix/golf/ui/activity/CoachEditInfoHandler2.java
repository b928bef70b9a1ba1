/*
 * Applies background results to the coach profile edit screen. One code stores the loaded
 * CoachInfo and fills the form. Another shows a received photo and keeps a Base64 copy of it. Two
 * codes write a Member-Coach-Auth value, commit it and move on to a different screen, finishing
 * this one.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;

class CoachEditInfoHandler2 extends Handler {
     final CoachEditInfoActivity activity;

     CoachEditInfoHandler2(CoachEditInfoActivity coacheditinfoactivity) {
      activity = coacheditinfoactivity;
     }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
        case 10001:
			activity.coachInfo = (CoachInfo) msg.obj;
			activity.dismissAsyncDialog();
			activity.fillForm();
			break;

        case 10002:
			// commit writes the preference synchronously before the new screen starts; this branch
			// also keeps msg.obj as GolfHousekeeper.appTag.
			activity.prefsEditor.putString("Member-Coach-Auth", "1");
			activity.prefsEditor.commit();
			activity.dismissAsyncDialog();
    		GolfHousekeeper.appTag = (String) msg.obj;
			intent = new Intent(activity, CoachChooseStudentActivity.class);
			activity.startActivity(intent);
			activity.finish();
        	break;

        case 10003:
        	activity.dismissAsyncDialog();
            activity.iconBitmap = (Bitmap) msg.obj;
            // A null bitmap leaves the photo view and iconBase64 unchanged.
            if (activity.iconBitmap != null) {
                activity.iconBase64 = activity.toBase64(activity.iconBitmap);
                activity.photoView.setImageBitmap(activity.iconBitmap);
            }
            break;

        case 10004:
		    activity.prefsEditor.putString("Member-Coach-Auth", "2");
		    activity.prefsEditor.commit();
        	activity.dismissAsyncDialog();
		    intent = new Intent(activity, CoachIdentity.class);
		    activity.startActivity(intent);
		    activity.finish();
        	break;        	
        }
    }
}
