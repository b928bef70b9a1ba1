package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class GoToLoginClickListener implements View.OnClickListener {
   final MainCallNotifyListener owner;

   GoToLoginClickListener(MainCallNotifyListener owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      Intent intent = new Intent(this.owner.activity, LoginActivity.class);
      // Activities above an existing login screen are cleared instead of stacking another one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.owner.activity.startActivity(intent);
   }
}
