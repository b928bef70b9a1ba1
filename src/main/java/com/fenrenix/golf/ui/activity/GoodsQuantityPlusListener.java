/*
 * Plus button of the goods purchase screen: it raises the count shown in the given TextView by
 * one, up to activity.maxCount, then refreshes the sum buttons.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.TextView;

class GoodsQuantityPlusListener implements View.OnClickListener {

    final DetailsGoodsBuyActivity activity;

    final TextView view;

    GoodsQuantityPlusListener(DetailsGoodsBuyActivity detailsGoodsBuyActivity, TextView textView) {
        this.activity = detailsGoodsBuyActivity;
        this.view = textView;
    }

    @Override
    public void onClick(View arg0) {
        // The text must hold a plain integer or parseInt throws NumberFormatException.
        int value = Integer.parseInt(this.view.getText().toString());
        if (value < this.activity.maxCount) {
            value = value + 1;
            this.view.setText(value + "");
        }
        // Called even at the cap: with maxCount 5 and text "5" the value stays 5 and is still
        // passed on.
        this.activity.updateSumButtons(value);
    }
}
