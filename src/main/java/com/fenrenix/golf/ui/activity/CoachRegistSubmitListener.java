/*
 * Validates the coach registration form. When it passes, copies the form into the activity's coach
 * object and submits it on a background thread under a progress dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

class CoachRegistSubmitListener implements View.OnClickListener {
    final CoachRegistActivity activity;

    CoachRegistSubmitListener(CoachRegistActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Checks run in order and stop at the first failure with a toast: teaching location, fee,
        // teaching years, then best score. Emptiness is tested before trimming, so a field of only
        // spaces passes here and is later saved as an empty string.
        if (TextUtils.isEmpty(activity.clubView.getText().toString())) {
            Toast.makeText(activity, "请选择教学地点", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(activity.priceEdit.getText().toString())) {
            Toast.makeText(activity, "请输入收费标准", Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(activity.ageEdit.getText().toString())) {
            Toast.makeText(activity, "请输入教龄", Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(activity.bestEdit.getText().toString())) {
            Toast.makeText(activity, "请输入最好成绩", Toast.LENGTH_LONG).show();
            return;
        } else if("请选择教学地点".equals(activity.clubView.getText().toString().trim())){
        	Toast.makeText(activity, "选择教学地点", Toast.LENGTH_LONG).show();
            return;	
        }else {

            // City, level, introduction and teaching times are not checked; they are copied
            // trimmed as they are.
            activity.coach.setCity(activity.cityView.getText().toString().trim());
            activity.coach.setCoachsite(activity.clubView.getText().toString().trim());//球场
            activity.coach.setCharges(activity.priceEdit.getText().toString().trim());//价格
            activity.coach.setCoach_Level(activity.levelView.getText().toString().trim());//等级

            activity.coach.setSeniority(activity.ageEdit.getText().toString().trim());
            activity.coach.setInfo(activity.personEdit.getText().toString().trim());
            activity.coach.setTeaching_start_time(activity.startTimeView.getText().toString().trim());//开始时间
            activity.coach.setTeaching_end_time(activity.endTimeView.getText().toString().trim());//结束
            activity.coach.setBests(activity.bestEdit.getText().toString().trim());

            // The dialog is tied to the thread before start() is called.
            Thread thread = activity.new RegistSubmitThread();
            activity.startThreadDialog(R.string.action_settings, thread);
            thread.start();
        }

    }

}
