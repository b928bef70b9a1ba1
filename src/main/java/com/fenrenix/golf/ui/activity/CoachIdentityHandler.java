/*
 * Handler for background results on the identity screen. For code 1001 it stores the returned
 * identity type in default preferences under "Member-Coach-Auth". It then lays out the coach tile:
 * with type "1" the tile is shown alone, otherwise it sits lower with the student tile visible,
 * and each case gets its own click listener. For code 1004 it opens StudentSelectCoachMapActivity,
 * but only when the returned coach list is non-empty.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrenix.golf.GolfHousekeeper;

import java.util.ArrayList;

class CoachIdentityHandler extends Handler
{

    final CoachIdentity identity;

    CoachIdentityHandler(CoachIdentity coachidentity)
    {
        identity = coachidentity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1001:
            identity.dismissAsyncDialog();
            // message.obj must be an Integer; concatenating it with "" gives its decimal text, so
            // 1 becomes "1", the value the branch below compares against.
            identity.identityType = "" + (Integer)message.obj;
            System.out.println(identity.identityType);
            SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
            editor.putString("Member-Coach-Auth", identity.identityType);
            // commit writes the preference synchronously on this thread, storing the same string
            // just derived.
            editor.commit();
            if(identity.identityType.equals("1"))
            {
                // Invisible views still keep their layout space.
                identity.coachLayout.setVisibility(View.VISIBLE);
                identity.coachText.setVisibility(View.VISIBLE);
                // The tile is a square 40% of the screen width on each side. The 30% left and
                // right margins plus the 40% width add up to 100%, which centres it: a width of
                // 1080 gives a 432px tile with 324px margins.
                RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams((int)(0.40000000000000002D * (double)identity.metrics.widthPixels), (int)(0.40000000000000002D * (double)identity.metrics.widthPixels));
                // Here the top margin is 30% of the screen height, while the other branch uses
                // 50%.
                layoutparams.setMargins((int)(0.29999999999999999D * (double)identity.metrics.widthPixels), (int)(0.29999999999999999D * (double)identity.metrics.heightPixels), (int)(0.29999999999999999D * (double)identity.metrics.widthPixels), 0);
                identity.coachLayout.setLayoutParams(layoutparams);
                identity.studentText.setVisibility(View.INVISIBLE);
                identity.studentLayout.setVisibility(View.INVISIBLE);
                // Type "1" makes the tile open ChooseStudentClickListener; every other type uses
                // CoachEditInfoClickListener. Both listeners receive this handler.
                identity.coachLayout.setOnClickListener(new ChooseStudentClickListener(this));
            } else
            {
                identity.coachLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams((int)(0.40000000000000002D * (double)identity.metrics.widthPixels), (int)(0.40000000000000002D * (double)identity.metrics.widthPixels));
                // The tile is the same centred 40% square, but it is pushed down to half the
                // screen height while the student views stay visible.
                layoutparams1.setMargins((int)(0.29999999999999999D * (double)identity.metrics.widthPixels), (int)(0.5D * (double)identity.metrics.heightPixels), (int)(0.29999999999999999D * (double)identity.metrics.widthPixels), 0);
                identity.coachLayout.setLayoutParams(layoutparams1);
                identity.coachText.setVisibility(View.VISIBLE);
                identity.studentText.setVisibility(View.VISIBLE);
                identity.studentLayout.setVisibility(View.VISIBLE);
                identity.coachLayout.setOnClickListener(new CoachEditInfoClickListener(this));
            }
            break;

        case 1004:
            identity.dismissAsyncDialog();
            // The unchecked cast accepts whatever list arrives; a null or empty list skips
            // navigation without any message to the user.
            identity.coachList = (ArrayList)message.obj;
            if(identity.coachList != null && identity.coachList.size() > 0)
            {
                Intent intent = new Intent(identity, StudentSelectCoachMapActivity.class);
                // The list travels as a parcelable extra, so its elements must be Parcelable.
                intent.putParcelableArrayListExtra("coach", identity.coachList);
                identity.startActivity(intent);
            }
            break;
        }
    }
}
