/*
 * Click listener held by the seckill handler whose onClick does nothing, so clicks on its view
 * have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderOtherSeckillNoOpClickListener implements View.OnClickListener {
    final OrderOtherSeckillHandler owner;

    OrderOtherSeckillNoOpClickListener(OrderOtherSeckillHandler holder) {
        owner = holder;
    }

    public void onClick(View view) {
    }
}
