/*
 * Reacts to the result of a withdrawal request. Code 1001 closes the dialog, subtracts the entered
 * amount from the local balance, rounds and shows the new balance, then offers a dialog to
 * withdraw again or go back. Code 1002 closes the dialog and toasts the server message, replacing
 * one specific insufficient-balance text with a clearer one.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;

// 提现申请handler
class WithdrawalsHandler extends Handler {
	final WithdrawalsActivity activity;

	WithdrawalsHandler(WithdrawalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 提现申请
		case 1001:
			activity.dismissAsyncDialog();
			// The amount is read again from the input field, so a non-numeric value makes
			// parseDouble throw.
			activity.balance = activity.balance - Double.parseDouble(activity.moneyInput.getText().toString().trim());

			// 解决double类型小数问题
			BigDecimal b = new BigDecimal(activity.balance);
			// Mode 4 is BigDecimal.ROUND_HALF_UP. For example, 50 minus 10.5 gives 39.5, which the
			// 0.00 pattern shows as 39.50.
			activity.balance = b.setScale(2, 4).doubleValue();// 四舍五入
			// 格式化（保留两位小数）
			DecimalFormat format = new DecimalFormat("0.00");
			final String strFormat = format.format(activity.balance);

			activity.balanceText.setText("账户余额" + strFormat + "元"); // 显示账户余额

			String title = "提现成功";
			String content = "提现申请已提交";
			String cancelText = "再次提现";
			String confirmText = "确定";
			// The formatted balance is handed to the withdraw-again listener.
			OnClickListener cancelListener = new WithdrawHintClickListener(this, strFormat);
			OnClickListener confirmListener = new WithdrawalsBackClickListener(this);

			activity.showCustomDialog(activity, title, content, cancelText, confirmText, cancelListener,
					confirmListener);
			break;
		case 1002:
			activity.dismissAsyncDialog();
			String resMsg = (String) msg.obj;

			Toast toast;
			if ("余额不足".equals(resMsg)) {
				toast = Toast.makeText(activity, "提现金额超过余额", Toast.LENGTH_LONG);
			} else {
				toast = Toast.makeText(activity, resMsg, Toast.LENGTH_LONG);
			}
			toast.show();
			break;
		default:
			break;
		}
	}
}
