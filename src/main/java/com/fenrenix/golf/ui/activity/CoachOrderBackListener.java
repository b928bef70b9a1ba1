/*
 * Click handler that finishes the CoachOrderDetailActivity passed to its constructor whenever its
 * view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 订单详情页面返回
 */
class CoachOrderBackListener implements View.OnClickListener {
    final CoachOrderDetailActivity activity;

    CoachOrderBackListener(CoachOrderDetailActivity coachorderdetailactivity)
    {
        activity = coachorderdetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
