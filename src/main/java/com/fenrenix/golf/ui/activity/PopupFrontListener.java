/*
 * Call item of the course details menu. It dials the course's reception number when the device can
 * place calls and shows a toast otherwise. The menu popup closes in every case.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.IntentUtils;
import com.fenrenix.golf.util.StringUtils;

/**
 * 详情 - 致电
 * 
 */
class PopupFrontListener implements View.OnClickListener {

    final BookDetailsStadiumActivity activity;

    PopupFrontListener(BookDetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 拨打电话

         if(ImageOptions.canMakeCall(activity)){
             // A blank reception number skips dialing without any message.
             if(!StringUtils.isBlank(activity.siteDetail.getReceptPhone())){
                 activity.startActivity(IntentUtils.dialIntent(activity.siteDetail.getReceptPhone()));
             }
         }else{
             Toast.makeText(activity, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT).show();
             
         }        
        // Reached on every path, so the menu closes even when no call is made.
        activity.menuPopup.dismiss();
    }
}
