/*
 * Updates bankNameView after each edit of the card number, using lookupBankName on the number's
 * prefix.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the bank of the typed card number, found by its six-digit (else five-digit) prefix.
 */
class CreditNumTextWatcher implements TextWatcher {
	final AccountConnectCreditCardActivity activity;

	CreditNumTextWatcher(AccountConnectCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Spaces are removed first, so grouped input such as "6222 0212" gives the prefix 622202.
		String cardNum = s.toString().replaceAll(" ", "");
		String bankName = "";
		if (cardNum.length() >= 6) {
			bankName = activity.lookupBankName(cardNum.substring(0, 6));
		}
		// The five-digit lookup runs only when the six-digit one found nothing. With fewer than
		// five digits the name stays empty, which clears the view.
		if (bankName.length() == 0 && cardNum.length() >= 5) {
			bankName = activity.lookupBankName(cardNum.substring(0, 5));
		}
		activity.bankNameView.setText(bankName);
	}
}
