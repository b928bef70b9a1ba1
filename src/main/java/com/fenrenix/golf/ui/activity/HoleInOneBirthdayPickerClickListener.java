package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;

import com.fenrenix.golf.util.NumberUtils;

class HoleInOneBirthdayPickerClickListener implements View.OnClickListener
{
	HoleInOneBirthdayPickerClickListener(HoleInOneApplicantDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
    	String age=activity.et_age.getText().toString();
    	// Opens on 1 January (month 0) of selectedYear minus the entered age, so age 30 opens 30
    	// years back. If et_age does not hold an integer, it opens in selectedYear.
    	int years=NumberUtils.parseIntOr(age.trim(),0);
    	DatePickerDialog dp = new DatePickerDialog(activity,activity.listener,activity.selectedYear-years,0,1);
    	dp.setTitle("请选择生日");
    	dp.show();
    }

    final HoleInOneApplicantDetailActivity activity;
}
