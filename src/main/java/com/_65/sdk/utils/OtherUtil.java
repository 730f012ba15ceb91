/*
 * True if any code point is Han: "a张" true, "abc" or null false.
 */
package com._65.sdk.utils;

public class OtherUtil {

	/** 是否含有汉字 */
	public static boolean isChinese(String str) {
		return str != null && str.codePoints().anyMatch(
				c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
	}
}
