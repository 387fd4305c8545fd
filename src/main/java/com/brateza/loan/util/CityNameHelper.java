/*
 * Turns text into toneless pinyin, character by character, through one shared instance whose
 * output format is set once in the constructor; getPinyin gives the same result as getSpelling.
 */
package com.brateza.loan.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Spells a Chinese name in pinyin, one syllable per character; other characters stay as they are. */
public class CityNameHelper {

	private static CityNameHelper instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CityNameHelper() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static synchronized CityNameHelper getInstance() {
		if (instance == null)
			instance = new CityNameHelper();
		return instance;
	}

	public String getSpelling(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				// Characters with no reading, such as Latin letters or digits, give null here, and
				// the character itself is appended below.
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				ErrorReporter.report(null, e);
			}
			// For a character with several readings, only the first is used.
			if (readings != null && readings.length > 0)
				sb.append(readings[0]);
			else
				sb.append(c);
		}
		return sb.toString();
	}

	public String getPinyin(String text) {
		return getSpelling(text);
	}
}
