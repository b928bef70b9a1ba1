package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener6 implements View.OnClickListener {
    final OrderOtherSeckillHandler owner;

    NoOpClickListener6(OrderOtherSeckillHandler holder) {
        owner = holder;
    }

    /**
     * Clicks are consumed with no effect; owner is never read.
     */
    public void onClick(View view) {
    }
}
