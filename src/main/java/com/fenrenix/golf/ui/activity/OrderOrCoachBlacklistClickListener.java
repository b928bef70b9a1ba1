/*
 * Action button on the student order state screen. For order status 1 it asks for confirmation to
 * cancel the order, and for any other status it asks for confirmation to blacklist the coach. Each
 * dialog's two button listeners are built with this listener, so they reach the activity through
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderOrCoachBlacklistClickListener implements View.OnClickListener {
    final StudentOrderStateActivity activity;

    OrderOrCoachBlacklistClickListener(StudentOrderStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 待完成状态：取消订单
        if (activity.orderStatus == 1) {
            ConfirmCancelOrderClickListener topLeftListener = new ConfirmCancelOrderClickListener(this);
            DismissCancelOrderClickListener topRightListener = new DismissCancelOrderClickListener(this);
            activity.showCustomDialog(activity, "提示", "确定取消该订单吗?", "确定", "取消", topLeftListener, topRightListener);
        }
        // 其他状态：拉黑该教练
        else {
            SubmitClickListener topLeftListener2 = new SubmitClickListener(this);
            NoopOptionsClickListener topLeftListener3 = new NoopOptionsClickListener(this);
            activity.showCustomDialog(activity, "提示", "确定拉黑该教练吗?", "确定", "取消", topLeftListener2, topLeftListener3);
        }
    }
}
