package com.fenrenix.golf.ui.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
   final ActivitiesActivity activity;

   WebBackClickListener(ActivitiesActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // finish() runs only when there is no history step to take.
      if(this.activity.webView.canGoBack()) {
         this.activity.webView.goBack();
      } else {
         this.activity.finish();
      }
   }
}
