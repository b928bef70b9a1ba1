/*
 * Click listener that closes the goods-details screen by finishing its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DetailsGoodsCloseListener implements View.OnClickListener {
	final DetailsGoodsActivity activity;

	DetailsGoodsCloseListener(DetailsGoodsActivity detailsgoodsactivity) {
		activity = detailsgoodsactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
