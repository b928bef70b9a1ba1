/*
 * Handles a tap on the invoice record list by starting the detail screen with the tapped invoice
 * in the invoiceInfo extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail of the tapped invoice record.
 */
class AccountInvoiceRecordItemListener implements AdapterView.OnItemClickListener {
	final AccountInvoiceRecordActivity activity;

	AccountInvoiceRecordItemListener(AccountInvoiceRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, AccountInvoiceDetailActivity.class);
		// position indexes activity.invoices, so that list must be in the same order as the rows
		// shown.
		intent.putExtra("invoiceInfo", activity.invoices.get(position));
		activity.startActivity(intent);
	}
}
