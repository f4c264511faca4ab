package esign.util.constant;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.collector.meta.ErrorMeta;

import java.lang.reflect.Field;

/**
 * Looks up catalogued messages by code.
 */
public abstract class ErrorCode {

	/**
	 * The message of the catalogued entry with this code, or null when none has it.
	 */
	public static String getMessage(int code) {
		for (Field field : ErrorsDiscriptor.class.getFields()) {
			try {
				Object value = field.get(null);
				if (value instanceof ErrorMeta && ((ErrorMeta) value).code() == code) {
					return ((ErrorMeta) value).message();
				}
			} catch (IllegalAccessException e) {
				// interface fields are public
			}
		}
		return null;
	}
}
