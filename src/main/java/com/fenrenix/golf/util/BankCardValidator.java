package com.fenrenix.golf.util;

/**
 * 银行卡号校验（Luhn 校验位）
 */
public class BankCardValidator {

	/**
	 * A card number is 15 to 19 digits whose last digit is the Luhn check digit of the others.
	 */
	public static boolean isValidCardNumber(String cardNumber) {
		if (cardNumber == null || !cardNumber.matches("\\d{15,19}")) {
			return false;
		}
		int sum = 0;
		boolean doubled = false;
		for (int i = cardNumber.length() - 1; i >= 0; i--) {
			int digit = cardNumber.charAt(i) - '0';
			if (doubled) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
			doubled = !doubled;
		}
		return sum % 10 == 0;
	}
}
