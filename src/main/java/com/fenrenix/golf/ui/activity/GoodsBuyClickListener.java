/*
 * Starts a goods purchase. It builds a BuyGoodsThread from the goods id, the amount text shown in
 * amountView and the activity's size, price and colour, hands it to startThreadDialog with the
 * waiting message, and then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

class GoodsBuyClickListener implements View.OnClickListener {
    final DetailsGoodsBuyActivity activity;
    final TextView amountView;

    GoodsBuyClickListener(DetailsGoodsBuyActivity activity, TextView amountView) {
        this.activity = activity;
        this.amountView = amountView;
    }

    @Override
    public void onClick(View v) {
        // The amount is read as text at click time, so whatever the view shows at that moment is
        // sent.
        Thread thread = activity.new BuyGoodsThread(
                activity.goodsId, amountView.getText().toString(), activity.size,
                activity.price, activity.colour);

        activity.startThreadDialog(
                R.string.common_waiting_please,
                thread);

        thread.start();
    }
}
