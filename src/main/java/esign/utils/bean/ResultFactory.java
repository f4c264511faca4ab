package esign.utils.bean;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

public abstract class ResultFactory {

	/**
	 * A new result carrying the code and message of a SuperException, or the general error with
	 * the exception's message for any other exception.
	 */
	public static <T extends Result> T fromException(Exception e, Class<T> resultClass) {
		SuperException error = e instanceof SuperException ? (SuperException) e
				: ErrorsDiscriptor.errorMeta1000002.newException(e, e.getMessage());
		try {
			T result = resultClass.getDeclaredConstructor().newInstance();
			result.setErrCode(error.getCode());
			result.setMsg(error.getMessage());
			return result;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException("cannot create result " + resultClass.getName(), ex);
		}
	}
}
