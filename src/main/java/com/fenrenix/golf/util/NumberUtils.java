/*
 * Rounding, lenient parsing and dp-to-pixel conversion helpers.
 */
package com.fenrenix.golf.util;

import java.math.BigDecimal;

public class NumberUtils {

	public static double roundDouble(double value, int sacle) {
		// new BigDecimal(double) takes the exact binary value, so 2.675 at scale 2 becomes 2.67,
		// because the stored double lies just below 2.675.
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(sacle, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	
	public static float parseFloatOr(String str, float defaultValue) {
		// Any exception, including one from a null string, yields defaultValue.
		try {
			return Float.parseFloat(str);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int roundToInt(double value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
		// HALF_UP rounds 2.5 to 3 and -2.5 to -3, and intValue keeps only the low 32 bits of a
		// result outside the int range.
		return bd.intValue();
	}
	
	public static int roundFloatToInt(float value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
		return bd.intValue();
	}

	public static int parseIntOr(String str, int defaultValue) {
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static long parseLongOr(String str, long defaultValue) {
		try {
			return Long.parseLong(str);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static Double parseDoubleOr(String str, double defaultValue) {
		try {
			return Double.parseDouble(str);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int dpToPx(float dp) {
		// Adding 0.5 before the cast rounds to nearest for non-negative values: 3dp at a scale of
		// 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * ImageOptions.getPixelScale() + 0.5f);
	}
}
