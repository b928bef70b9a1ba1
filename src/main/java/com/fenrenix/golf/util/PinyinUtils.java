/*
 * Turns Chinese text into uppercase, toneless pinyin with pinyin4j through one shared static
 * format. It builds index keys and normalized city names from that pinyin.
 */
package com.fenrenix.golf.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
	static HanyuPinyinOutputFormat format;

	static {
		try {
			format = new HanyuPinyinOutputFormat();
			// WITH_V writes ü as the letter v.
			format.setVCharType(HanyuPinyinVCharType.WITH_V);
			format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String firstLetter(String src) {
		if (src.length() > 0) {
			// An ASCII first letter is returned as is, keeping its case. Otherwise the result is
			// the whole first syllable, so "北京" gives "BEI", not one letter. A character without a
			// reading, such as a digit, falls through to "#".
			if(isAsciiLetter(src)) {
				return String.valueOf(src.charAt(0));
			} else {
				try {
					String[] ss = PinyinHelper.toHanyuPinyinStringArray(src
							.charAt(0), format);
					if (ss != null && ss.length > 0) {
						// For a character with several readings, the first one listed is used.
						String str = ss[0];
						return str;
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}
		return "#";
	}

	public static String toPinyin(String src) {
		StringBuilder pinyin = new StringBuilder();
		if (src.length() > 0) {
			for (int i = 0; i < src.length(); i++) {
				try {
					String[] ss = PinyinHelper.toHanyuPinyinStringArray(src
							.charAt(i), format);
					// Characters without a reading, including ASCII letters and digits, are
					// dropped, so "A北" gives "BEI".
					if (ss != null && ss.length > 0) {
						String str = ss[0];
						pinyin.append(str);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}

		}
		return pinyin.toString();
	}
	
	public static String normalizeCityName(String city) {
		String pinyin = toPinyin(city);
		if(StringUtils.isBlank(pinyin)) {
			return "Z";
		} else {
			// These are exact whole-string matches only: "ZHONGQING" becomes "CHONGQING", but
			// "ZHONGQINGSHI" is left as is.
			if("ZHONGQING".equals(pinyin)) {
				pinyin = "CHONGQING";
			}
			if("ZHANGCHUN".equals(pinyin)) {
				pinyin = "CHANGCHUN";
			}
			if("ZHANGSHA".equals(pinyin)) {
				pinyin = "CHANGSHA";
			}
			return pinyin;
		}
	}
	
	public static boolean isAsciiLetter(String str) {
		// Only the first character is tested, and an empty string throws
		// StringIndexOutOfBoundsException.
		char ch = str.charAt(0);
		if((ch >= 'A' && ch <= 'Z') || ch >= 'a' && ch <= 'z') {
			return true;
		}
		return false;
	}
}
