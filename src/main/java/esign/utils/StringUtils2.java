package esign.utils;

public abstract class StringUtils2 {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
