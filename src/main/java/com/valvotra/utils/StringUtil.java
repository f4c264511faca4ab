package com.valvotra.utils;

public abstract class StringUtil {

	public static boolean isNull(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * The value of name among the text's name=value pairs, separated by ';', '&' or ','; null when
	 * the name is absent.
	 */
	public static String getParam(String text, String name) {
		if (isNull(text) || isNull(name)) {
			return null;
		}
		for (String pair : text.split("[;&,]")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
				return pair.substring(eq + 1).trim();
			}
		}
		return null;
	}
}
