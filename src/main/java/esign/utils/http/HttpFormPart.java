package esign.utils.http;

/**
 * One extra part of a multipart request. A FILE part's value is a file path (String), a
 * FILE_STREAM part's value is the content (byte[]).
 */
public class HttpFormPart {

	public enum Type {
		FILE, FILE_STREAM
	}

	private final String name;

	private final Type type;

	private final Object value;

	public HttpFormPart(final String name, final Type type, final Object value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
