/*
 * Opens the detail screen of the tapped hole-in-one applicant with the selected site's id, the
 * applicant and the chosen effective time, and expects a result under request code 12.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.util.DateUtils;

import java.io.Serializable;

class ApplicantItemClickListener implements AdapterView.OnItemClickListener {
   final HoleInOneWebActivity activity;

   ApplicantItemClickListener(HoleInOneWebActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      long now = System.currentTimeMillis() / 1000L;
      // calendar.get(1) is Calendar.YEAR; the date view holds only the rest of the date, so the
      // year plus "年" is put in front of it.
      String date = this.activity.calendar.get(1) + "年" + this.activity.dateView.getText().toString();
      // Date and time view text are joined with a space, turned into epoch seconds and narrowed to
      // int for the "effectivtime" extra.
      int effectiveTime = (int)DateUtils.toEpochSeconds(date + " " + this.activity.timeView.getText().toString());
      Intent intent = new Intent(this.activity.getApplicationContext(), HoleInOneApplicantDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("siteId", this.activity.selectedSite.getSiteid());
      bundle.putSerializable("applicant", (Serializable)this.activity.applicants.get(position));
      bundle.putInt("effectivtime", effectiveTime);
      intent.putExtras(bundle);
      this.activity.startActivityForResult(intent, 12);
   }
}
