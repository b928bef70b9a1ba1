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
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: activities above an existing login screen are
      // cleared instead of stacking another one.
      intent.setFlags(67108864);
      this.owner.activity.startActivity(intent);
   }
}
