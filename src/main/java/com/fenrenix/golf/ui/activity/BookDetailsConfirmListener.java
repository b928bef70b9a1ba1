/*
 * Handles the confirm button of the booking dialog by closing the dialog, building the activity's
 * SubmitOrderThread and starting it. The thread gets the activity's site id, reserved count and
 * time, the contact name currently typed, the reserved text, the policy holder and the insurance
 * amount.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * 下单Dialog中的确认按钮触发器
 */
class BookDetailsConfirmListener implements View.OnClickListener {

    final BookDetailsStadiumActivity activity;

    BookDetailsConfirmListener(BookDetailsStadiumActivity activity) {
        this.activity = activity;
    }

    /**
     * The thread is built and handed to startThreadDialog before start() is called, so the waiting
     * dialog is set up for this task before the order submission begins.
     */
    @Override
    public void onClick(View v) {
        // 隐藏确认的Dialog
        activity.surpriseDialog.dismiss();
        //提交预定订单
        Thread task = activity.new SubmitOrderThread(
                activity.siteId, activity.reservedInt,
                activity.reservedTime, activity.contactNameEdit.getText().toString(), activity.reservedText,
                activity.applicantPolicyHolder, activity.insuranceAmount);
        //显示Dialog
        activity.startThreadDialog(R.string.common_waiting_please, task);
        //启动下单线程
        task.start();
    }
}
