package com.brateza.loan.util;

/** One check, a mainland mobile number (11 digits starting with 1), under the names its callers use. */
public class PhoneValidator {

	public static boolean isMobile(String phone) {
		// matches must cover the whole string: exactly 11 ASCII digits starting with 1, with no
		// spaces or prefix.
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isMobileNumber(String phone) {
		return isMobile(phone);
	}

	public static boolean isValid(String phone) {
		return isMobile(phone);
	}

	public static boolean isValidMobile(String phone) {
		return isMobile(phone);
	}
}
