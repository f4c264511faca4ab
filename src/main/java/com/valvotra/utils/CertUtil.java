package com.valvotra.utils;

import java.util.HashMap;
import java.util.Map;

public abstract class CertUtil {

	/**
	 * Each attribute of the DN to its value, keyed as the DN writes it. An escaped comma does not
	 * split.
	 */
	public static Map<String, String> getMapFromDn(String dn) {
		Map<String, String> map = new HashMap<String, String>();
		if (StringUtil.isNull(dn)) {
			return map;
		}
		for (String part : dn.split("(?<!\\\\),")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				map.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
			}
		}
		return map;
	}
}
