/*
 * Click handler that finishes SeckillActivity, returning to the screen below it in the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SeckillCloseListener implements View.OnClickListener {
    final SeckillActivity activity;

    SeckillCloseListener(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the seckill screen.
        activity.finish();
    }
}
