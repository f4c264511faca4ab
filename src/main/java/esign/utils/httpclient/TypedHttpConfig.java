package esign.utils.httpclient;

import esign.utils.exception.SuperException;

/**
 * A copy of an HttpConfig's settings together with the decoder that turns the response body into T.
 */
public class TypedHttpConfig<T> extends HttpConfig {

	private final Class<T> type;

	private final BodyDecoder<T> decoder;

	public TypedHttpConfig(final Class<T> type, final BodyDecoder<T> decoder, final HttpConfig config) {
		this.type = type;
		this.decoder = decoder;
		setCharset(config.getCharset());
		setPool(config.getPool());
		setRequestHook(config.getRequestHook());
		setResponseHook(config.getResponseHook());
		setRequestConfigurer(config.getRequestConfigurer());
	}

	public T decode(final byte[] body, final String charset) throws SuperException {
		return type.cast(decoder.decode(body, charset));
	}
}
