/*
 * Decrements the quantity shown in quantityView, never below 1, and always passes the resulting
 * amount to updateSumButtons, e.g. 3 becomes 2 while 1 stays 1 and is still passed on.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 商品商品数量减的监听器
 *
 */
class GoodsQuantityMinusListener implements View.OnClickListener {//商品商品数量减的监听器

    DetailsGoodsBuyActivity activity;

    TextView quantityView;

    GoodsQuantityMinusListener(DetailsGoodsBuyActivity activity, TextView quantityView) {
        this.activity = activity;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View view) {
        // Text that is not an integer makes parseInt throw.
        int amount = Integer.parseInt(quantityView.getText().toString());
        if (amount > 1) {
            quantityView.setText((--amount) + "");
        }
        activity.updateSumButtons(amount);
    }

}
