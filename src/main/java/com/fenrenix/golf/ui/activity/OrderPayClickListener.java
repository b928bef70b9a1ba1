/*
 * Starts payment for the order when clicked. If the voucher exactly equals the insurance money and
 * the base total, unitPrice times personNum, is zero, it pays from the account with the voucher.
 * Otherwise payMethod picks a branch: 0 balance, 1 payWithAlipay, 2 a client-app payment, 3 local
 * payment. Each branch either acts and returns, or leaves a thread in paymentThread, which is
 * started behind the waiting dialog after the switch.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.AppUtils;

// 立即支付
class OrderPayClickListener implements OnClickListener {

	final OrderPayActivity activity;

	OrderPayClickListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Thread paymentThread = null;

		// Example: unitPrice 0, personNum 3, voucher 20 and insurance 20 take this path, but a
		// voucher of 10 with insurance 20 does not.
		if ((activity.voucherAmount == activity.insuranceMoney) && ((activity.unitPrice * activity.personNum) == 0)) {

			paymentThread = activity.new AccountPayThread(activity.orderInfo.orderNum, activity.accountVoucher._id);
			activity.startThreadDialog(R.string.common_waiting_please, paymentThread);
			paymentThread.start();

		} else {

			switch (activity.payMethod) {
			case 0:

				// 账户余额支付
				if (Double.parseDouble(activity.endPriceView.getText().toString().replace("元", "")) > Double
						.parseDouble(activity.memberInfo.balance)) {
					// Reached when the displayed final price, with its currency suffix removed,
					// exceeds the member balance; both strings must parse as doubles or
					// parseDouble throws.
					OnClickListener revokeConfirmClickListener = new SecondPlaceholderClickListener(this);
					activity.showConfirmDialog(activity, "", "账户余额不足，请充值或者选择其他支付方式", revokeConfirmClickListener);
					return;
				}

				// The amount due is unitPrice*personNum minus voucherAmount, clamped at zero, plus
				// insurance. For example, 150*2 with insurance 10 gives 310, so
				// startOrderCancelTask is called with 1, while a zero total returns to main.
				if (activity.voucherAmount == 0) {
					// 计算在线支付金额
					double amount = ((activity.unitPrice * activity.personNum) - activity.voucherAmount) >= 0
							? ((activity.unitPrice * activity.personNum) - activity.voucherAmount) : 0;

					if ((amount + activity.insuranceMoney) > 0) {
						activity.startOrderCancelTask(activity.orderInfo.orderNum, 1);
					} else {
						activity.returnToMain();
					}
					return;
				} else {
					// 计算在线支付金额
					double amount = ((activity.unitPrice * activity.personNum) - activity.voucherAmount) >= 0
							? ((activity.unitPrice * activity.personNum) - activity.voucherAmount) : 0;

					// Example: a voucher of 400 against 150*2 clamps the amount to 0, so with no
					// insurance the flow returns to main; otherwise PaymentThread is prepared.
					if ((amount + activity.insuranceMoney) <= 0) {
						activity.returnToMain();
						return;
					} else {
						paymentThread = activity.new PaymentThread();
					}
				}
				break;
			// Uses the same amount-due rule as case 0. With no voucher, a positive total goes to
			// payWithAlipay with "_2" and the method returns immediately.
			case 1:

				// 支付宝支付
				if (activity.voucherAmount == 0) {
					// 计算在线支付金额
					double amount = ((activity.unitPrice * activity.personNum) - activity.voucherAmount) >= 0
							? ((activity.unitPrice * activity.personNum) - activity.voucherAmount) : 0;

					if ((amount + activity.insuranceMoney) > 0) {
						activity.payWithAlipay("_2");
					} else {
						activity.returnToMain();
					}
					return;
				} else {
					// 计算在线支付金额
					double amount = ((activity.unitPrice * activity.personNum) - activity.voucherAmount) >= 0
							? ((activity.unitPrice * activity.personNum) - activity.voucherAmount) : 0;

					// With a voucher and nothing left to pay, this branch returns without starting
					// a thread or leaving the screen.
					if ((amount + activity.insuranceMoney) <= 0) {
						return;
					} else {
						paymentThread = activity.new PaymentThread();
					}
				}
				break;
			case 2:
				// Checks that the client app package is installed before any thread is built; if
				// it is not, a toast ends the flow.
				if (!AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
					Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
					return;
				}

				// A voucher sends every method 2 or 3 payment through PaymentThread; without one,
				// a method-specific thread gets the order number and 1.
				if (activity.voucherAmount != 0) {
					paymentThread = activity.new PaymentThread();
				} else {
					// 微信支付
					paymentThread = activity.new WechatPayThread(activity.orderInfo.orderNum, 1);
				}
				break;
			case 3:
				if (activity.voucherAmount != 0) {
					paymentThread = activity.new PaymentThread();
				} else {
					paymentThread = activity.new LocalPayThread(activity.orderInfo.orderNum, 1);
				}
				break;
			default:
				// An unknown payMethod leaves paymentThread null, so returning here keeps
				// startThreadDialog and start() from receiving it.
				return;
			}

			// Reached only from branches that assigned paymentThread, because every other path has
			// already returned.
			activity.startThreadDialog(R.string.common_waiting_please, paymentThread);
			paymentThread.start();
		}

	}
}
