/*
 * Checks the invoice form in a fixed order and shows a toast for the first problem it finds. If
 * every check passes, it copies the trimmed fields into the activity's invoiceInfo and starts
 * SubmitInvoiceThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.NumberUtils;

/**
 * Checks the invoice form, fills the activity's invoiceInfo and submits it.
 */
class AccountInvoiceSubmitListener implements View.OnClickListener {
	final AccountInvoiceActivity activity;

	AccountInvoiceSubmitListener(AccountInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String money = activity.moneyEditText.getText().toString().trim();
		// Stays null when every check passes; each else-if runs only when the earlier checks
		// passed, so only the first problem is reported.
		String warn = null;
		if (money.length() == 0) {
			warn = "请输入开票金额";
		} else if (NumberUtils.parseDoubleOr(money, -1) <= 0 || NumberUtils.parseDoubleOr(money, -1) > activity.maxBillNum) {
			warn = "开票金额不能超过" + activity.maxBillNum + "元";
		} else if (activity.titleEditText.getText().toString().trim().length() == 0) {
			warn = "请输入发票抬头";
		} else if (activity.contentText.getText().toString().trim().length() == 0) {
			warn = "请选择发票内容";
		} else if (activity.addressEditText.getText().toString().trim().length() == 0) {
			warn = "请输入邮寄地址";
		} else if (activity.userNameEditText.getText().toString().trim().length() == 0) {
			warn = "请输入联系人";
		} else if (activity.userPhoneEditText.getText().toString().trim().length() == 0) {
			warn = "请输入联系电话";
		}
		if (warn != null) {
			Toast.makeText(activity, warn, Toast.LENGTH_SHORT).show();
			return;
		}
		// The money is stored as the trimmed text, not as the parsed number.
		activity.invoiceInfo.setMoney(money);
		activity.invoiceInfo.setTitle(activity.titleEditText.getText().toString().trim());
		activity.invoiceInfo.setContent(activity.contentText.getText().toString().trim());
		activity.invoiceInfo.setAddress(activity.addressEditText.getText().toString().trim());
		// The post code is the only field copied without a check, so it may be empty.
		activity.invoiceInfo.setPost(activity.postCodeEditText.getText().toString().trim());
		activity.invoiceInfo.setName(activity.userNameEditText.getText().toString().trim());
		activity.invoiceInfo.setPhone(activity.userPhoneEditText.getText().toString().trim());
		// Built from the invoiceInfo object that was just filled.
		Thread thread = activity.new SubmitInvoiceThread(activity.invoiceInfo);
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
