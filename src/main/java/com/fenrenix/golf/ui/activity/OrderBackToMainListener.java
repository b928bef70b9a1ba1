/*
 * Returns from the seckill order screen to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes any
 * activities above an existing MainActivity from the stack, and this screen also finishes itself.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderBackToMainListener implements View.OnClickListener {
    final OrderOtherSeckillActivity activity;

    OrderBackToMainListener(OrderOtherSeckillActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
