package esign.utils.exception.collector.meta;

import esign.utils.exception.SuperException;

/**
 * One catalogued error: its code and message template, and the exceptions made from them.
 */
public class ErrorMeta implements ErrorInfo {

	private final int code;
	private final String message;

	public ErrorMeta(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public int code() {
		return code;
	}

	@Override
	public String message() {
		return message;
	}

	public SuperException newException(Object... args) {
		return new SuperException().setCode(code).setMessageTemplate(message).setArgs(args);
	}

	public SuperException newException(Throwable cause, Object... args) {
		SuperException e = newException(args);
		e.initCause(cause);
		return e;
	}

	/**
	 * A SuperException passes through unchanged; anything else becomes this error with the cause.
	 */
	public SuperException wrap(Throwable cause) {
		if (cause instanceof SuperException) {
			return (SuperException) cause;
		}
		return newException(cause);
	}

	/**
	 * This error's code with the given message in place of the catalogued one.
	 */
	public SuperException withMessage(String message) {
		return new SuperException().setCode(code).setMessageTemplate(message);
	}
}
