package esign.utils.asserts;

public abstract class AssertSupport {

	/**
	 * Fails with an unchecked exception carrying the message when the condition is false.
	 */
	public static void checkPoint(boolean condition, String message) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}
}
