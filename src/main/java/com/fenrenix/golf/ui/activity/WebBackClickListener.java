package com.fenrenix.golf.ui.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
   final ActivitiesActivity activity;

   WebBackClickListener(ActivitiesActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // finish() runs whether or not a history step was taken, so the screen always closes.
      if(this.activity.webView.canGoBack()) {
         this.activity.webView.goBack();
      }

      this.activity.finish();
   }
}
