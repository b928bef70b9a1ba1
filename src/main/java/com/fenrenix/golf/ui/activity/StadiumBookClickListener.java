/*
 * Handles the booking button on the stadium detail screen. If activity.isTimeAvailable() is true,
 * it builds the tee-off time and opens HoleInOneActivity for a result. Otherwise it shows a notice
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.MapParcelable;
import com.fenrenix.golf.util.DateUtils;

import java.util.Calendar;
import java.util.HashMap;

class StadiumBookClickListener implements View.OnClickListener {
    final BookDetailsStadiumActivity activity;

    StadiumBookClickListener(BookDetailsStadiumActivity stadiumActivity) {
        activity = stadiumActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isTimeAvailable()) {
            // The date view holds no year, so the current calendar year plus "年" is prefixed. The
            // time view's text follows after a space, and DateUtils.parseTime turns the whole
            // string into a number.
            String setDate = activity.calendar.get(Calendar.YEAR) + "年" + activity.dateView.getText().toString();
            String dateStr = setDate + " " + activity.timeView.getText().toString();
            int effectiveTime = (int) DateUtils.parseTime(dateStr);
            Intent intent = new Intent();
            intent.setClass(activity.getApplicationContext(),
                    HoleInOneActivity.class);
            MapParcelable mapParcelable = new MapParcelable();
            // The selection maps are wrapped in one MapParcelable so they travel in the Intent as
            // a single extra.
            mapParcelable.selected_five = (HashMap) activity.selectedFive;
            mapParcelable.selected_six = (HashMap) activity.selectedSix;
            mapParcelable.map_select = (HashMap) activity.mapSelect;
            mapParcelable.selected = activity.selected;
            mapParcelable.selected_chock_five = activity.selectedChockFive;
            mapParcelable.selected_chock_six = activity.selectedChockSix;
            intent.putExtra("map", mapParcelable);
            intent.putExtra("effectivtime", effectiveTime);
            intent.putExtra("from", "DetailsStadiumActivity");
            intent.putExtra("siteId", activity.siteId);
            intent.putExtra("peoplenumber", activity.peopleCount);
            // Request code 1000 lets onActivityResult in the stadium activity recognise the reply
            // from HoleInOneActivity.
            activity.startActivityForResult(intent, 1000);
        } else {
            String title = "";
            String content = "一杆进洞险开球时间前购买才有效哦，下回要提早啦！";
            String leftBtnText = "取消";
            String rightBtnText = "确定";
            // The title is empty and the confirm button gets a no-op listener, so the dialog only
            // informs the user.
            activity.showCustomDialog(activity, title, content,  leftBtnText, rightBtnText, null, new DialogNoOpClickListener(this));
        }

    }
}
