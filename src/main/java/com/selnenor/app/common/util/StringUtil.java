/*
 * Static string helpers for grouping digits, validating input by regex, masking, comparing, and
 * null-tolerant formatting. Digit grouping chains formatNumberComma3 to insertSeparatorFromEnd,
 * which reverses the text, calls insertSeparator, and reverses the result, so groups count from
 * the right. Both format overloads return the pattern unchanged when formatting throws, and both
 * getString overloads resolve a string resource and pass it through format. Each validator returns
 * false for null or empty input before any regex runs.
 */
package com.selnenor.app.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.context.AppGlobals;
import app.util.BuildInfo;
import app.util.CollectionUtils;

public class StringUtil {

	/**
	 * Adds separator after every distance-th character but never after the last: "1234567", 3, ","
	 * gives "123,456,7". A distance of zero throws ArithmeticException from the modulo.
	 */
	public static String insertSeparator(String text, int distance, String separator) {
		char[] chars = text.toCharArray();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chars.length; i++) {
			if ((i + 1) % distance == 0) {
				sb.append(chars[i]);
				if (i != chars.length - 1) {
					sb.append(separator);
				}
			} else {
				sb.append(chars[i]);
			}
		}
		return sb.toString();
	}

	/**
	 * Grouping is done on the reversed text so groups count from the end: "1234567" becomes
	 * "7654321", then "765,432,1", then "1,234,567".
	 */
	public static String insertSeparatorFromEnd(String text, int length, String spaceSeperator) {
		String reversedText = reverse(text); //Reverse
		String spacedString = insertSeparator(reversedText, length, spaceSeperator);
		return reverse(spacedString);
	}

	/**
	 * Uppercases the first character and lowercases the rest using the default locale: "hELLO"
	 * becomes "Hello".
	 */
	public static String capitalizeFirstLetter(String ori) {
		if (ori != null && !ori.isEmpty()) {
			return ori.substring(0, 1).toUpperCase() + ori.substring(1).toLowerCase();
		} else {
			return ori;
		}
	}

	public static boolean checkEmailAddress(String email) {
		if (email == null || email.length() == 0) {
			return false;
		}
		// The local part allows letters, digits, underscore, plus, hyphen and dot; the domain must
		// end in a dot followed by two or more letters.
		String regex = "^([A-Za-z0-9_+\\-.])+@([A-Za-z0-9_\\-.])+\\.[A-Za-z]{2,}$";
		return Pattern.matches(regex, email);
	}

	public static boolean checkIsNumber(String src) {
		if (src == null || src.length() == 0) {
			return false;
		}
		// Only ASCII digits match, so signs, decimal points and spaces are rejected.
		return src.matches("\\d+");
	}

	public static boolean checkPassword(String text) {
		if (text == null || text.length() == 0) {
			return false;
		}
		// Requires 8 to 30 characters, including at least one digit, one lowercase letter and one
		// uppercase letter.
		String regex = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[A-Z]).{8,30}$";
		return Pattern.matches(regex, text);
	}

	public static boolean checkPasswordSetRule(String text) {
		if (text == null || text.length() == 0) {
			return false;
		}
		// Same as checkPassword, plus at least one punctuation character from the listed set.
		String regex = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[A-Z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`\\{|}~]).{8,30}$";
		return Pattern.matches(regex, text);
	}

	/**
	 * Keeps at most the last four characters after a "****" prefix: "1234567890" becomes
	 * "****7890" and "12" becomes "****12". Input that already starts with "****" is returned
	 * unchanged, so masking twice changes nothing.
	 */
	public static String desensitization(String rawStr){
		if (TextUtils.isEmpty(rawStr)) {
			return rawStr;
		}
		if (rawStr.startsWith("****")) {
			return rawStr;
		} else {
			int length = Math.min(rawStr.length(), 4);
			return "****" + rawStr.substring(rawStr.length() - length);
		}
	}

	public static boolean equals(String str1, String str2) {
		// The reference check also makes two nulls equal.
		if (str1 == str2) {
			return true;
		}
		if (str1 == null || str2 == null || str1.length() != str2.length()) {
			return false;
		}
		return str1.equals(str2);
	}

	public static boolean equalsIgnoreCase(String str1, String str2) {
		if (str1 == str2) {
			return true;
		}
		if (str1 == null || str2 == null || str1.length() != str2.length()) {
			return false;
		}
		return str1.equalsIgnoreCase(str2);
	}

	/**
	 * Whether str contains search, ignoring case; false when either is null.
	 */
	public static boolean containsIgnoreCase(String str, String search) {
		if (str == null || search == null) {
			return false;
		}
		return str.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
	}

	/**
	 * When formatting throws, for example "%d" given a String argument, the pattern is returned
	 * unchanged.
	 */
	public static String format(String string, Object... args) {
		try {
			string = String.format(string, args);
		} catch (Exception e) {
		}
		return string;
	}

	public static String format(Locale locale, String string, Object... args) {
		try {
			string = String.format(locale, string, args);
		} catch (Exception e) {
		}
		return string;
	}

	/**
	 * Non-numeric input is returned unchanged; otherwise the integer part is grouped by threes and
	 * any fraction is kept as is: "-1234567.89" becomes "-1,234,567.89".
	 */
	public static String formatNumberComma3(String numStr) {
		if (!isNumber(numStr)) {
			return numStr;
		}
		String minus = "";

		if (numStr.startsWith("-")) {
			// The sign is taken off first so it isn't grouped: otherwise "-123456" would come out
			// as "-,123,456".
			numStr = numStr.replaceFirst("-", "");
			minus = "-";
		}

		String[] nums = numStr.split("\\.");
		if (nums != null && nums.length >= 2) {
			return minus + insertSeparatorFromEnd(nums[0], 3, ",") + "." + nums[1];
		} else {
			return minus + insertSeparatorFromEnd(numStr, 3, ",");
		}
	}

	/**
	 * Whole seconds only, with any remainder under a second dropped: 3,725,000 ms is 3725 s,
	 * giving "01:02:05". Hours of 100 or more are shown in full because getTwoNumStr would keep
	 * only two digits.
	 */
	public static String getCountDownDisplay(long milliseconds) {
		if (milliseconds < 0) {
			return "00:00:00";
		}
		long second = milliseconds / 1000;
		int hh = (int) (second / 3600);
		int mm = (int) ((second - 3600 * hh) / 60);
		int ss = (int) (second - 3600 * hh - 60 * mm);
		return (hh >= 100 ? String.valueOf(hh) : getTwoNumStr(hh)) + ":" + getTwoNumStr(mm) + ":" + getTwoNumStr(ss);
	}

	public static CharSequence getDINFormatStr(String value, String symbol){
		String formatStr = format("%s%s", value, symbol);
		// On API 28 and up the text comes back as a mutable SpannableStringBuilder; below that it
		// is a plain String.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return new SpannableStringBuilder(formatStr);
		} else {
			return formatStr;
		}
	}

	public static String getHostFromUrl(String url) {
		try {
			// Returns null when the URL has no host part or parsing throws.
			return Uri.parse(url).getHost();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getString(int resId, Object... args) {
		Context context = AppGlobals.getActivityContext();
		String pattern = context.getString(resId);
		return format(pattern, args);
	}

	public static String getString(Context context, int resId, Object... args) {
		String pattern = context.getString(resId);
		return format(pattern, args);
	}

	/**
	 * Keeps the last two characters after a leading "0": 5 gives "05", 12 gives "12", but 123
	 * gives "23".
	 */
	public static String getTwoNumStr(int num) {
		String result = "0" + num;
		return result.substring(result.length() - 2);
	}

	/**
	 * check provide anti code is matches design rule
	 */
	public static boolean isAntiCodeValid(String source) {
		// Accepts 4 to 20 ASCII letters or digits only.
		if (source == null || source.length() < 4 || source.length() > 20) {
			return false;
		}
		String regex = "[A-Za-z0-9]+";
		return Pattern.matches(regex, source);
	}

	/**
	 * True for a null or empty argument array, or when any element is null or empty;
	 * whitespace-only elements count as non-empty.
	 */
	public static boolean isAnyEmpty(String... strings) {
		if (strings == null || strings.length == 0) {
			return true;
		}
		for (String item : strings) {
			if (isEmpty(item)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if a CharSequence is null or zero length.
	 *
	 * @param cs a CharSequence or {@code null}
	 * @return {@code true} if a CharSequence is null or empty
	 */
	public static boolean isEmpty(final CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	/**
	 * Returns {@code false} if the given string is empty
	 * If a string is composed entirely of whitespace characters, it will also be deemed empty!
	 *
	 * @param str src
	 * @return the boolean
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0 && str.trim().length() > 0;
	}

	/**
	 * Accepts anything Double.parseDouble accepts, including "1e3", "NaN" and text with
	 * surrounding whitespace.
	 */
	public static boolean isNumber(String string) {
		if (TextUtils.isEmpty(string)) {
			return false;
		}
		try {
			Double.parseDouble(string);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Puts the separator only between items; a null element is appended as "null".
	 */
	public static String joinToString(List<String> list, String except) {
		if (CollectionUtils.isEmpty(list)) {
			return "";
		}

		StringBuilder strBuilder = new StringBuilder();
		int size = list.size();
		for (int k = 0; k < size; k++) {
			strBuilder.append(list.get(k));
			if (k < size - 1) {
				strBuilder.append(except);
			}
		}
		return strBuilder.toString();
	}

	public static String removeComma(String source) {
		// The comma has no special meaning as a regex, so "1,234,567" becomes "1234567", undoing
		// formatNumberComma3.
		return source.replaceAll(",", "");
	}

	public static String reverse(String originalString) {
		StringBuilder reversedString = new StringBuilder(originalString).reverse();
		return reversedString.toString();
	}

	public static void setTextFontWeight(TextView textView, int typeface){
		// The int is a numeric font weight such as 700 for bold; below API 28 the call changes
		// nothing.
		if(BuildInfo.AT_LEAST_28){
			textView.setTypeface(Typeface.create(textView.getTypeface(), typeface, false));
		}
	}

}
