/*
 * On each click, builds a list dialog from the account_invoice_contents string array and writes
 * the chosen entry into contentText, which the submit check requires to be non-empty.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fenrenix.golf.R;

/**
 * Lets the user pick the invoice content from the offered items.
 */
class AccountInvoiceContentListener implements View.OnClickListener {
	final AccountInvoiceActivity activity;

	AccountInvoiceContentListener(AccountInvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String[] items = activity.getResources().getStringArray(R.array.account_invoice_contents);
		new AlertDialog.Builder(activity).setTitle("发票内容")
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which indexes items, the same array the dialog was built from, so it is
						// always in range.
						activity.contentText.setText(items[which]);
					}
				}).show();
	}
}
