/*
 * Holds the per-request options that HttpClientUtil reads: a charset that starts as UTF-8, plus an
 * optional pool, request entity hook, response hook and request configurer, each null until its
 * setter is called. TypedHttpConfig copies all five values through these getters, so a new field
 * needs a copy line there too.
 */
package esign.utils.httpclient;

import esign.utils.httppool.HttpPool;

/**
 * Per-request settings for HttpClientUtil. Unset hooks, configurer and pool are skipped; without a
 * pool the global one is used.
 */
public class HttpConfig {

	/**
	 * Default used for every config until setCharset replaces it; TypedHttpConfig carries over
	 * whatever value is set here.
	 */
	private String charset = "UTF-8";

	private HttpPool pool;

	private RequestEntityHook requestHook;

	private ResponseHook responseHook;

	private RequestConfigurer requestConfigurer;

	public String getCharset() {
		return charset;
	}

	public void setCharset(final String charset) {
		this.charset = charset;
	}

	public HttpPool getPool() {
		return pool;
	}

	public void setPool(final HttpPool pool) {
		this.pool = pool;
	}

	public RequestEntityHook getRequestHook() {
		return requestHook;
	}

	public void setRequestHook(final RequestEntityHook requestHook) {
		this.requestHook = requestHook;
	}

	public ResponseHook getResponseHook() {
		return responseHook;
	}

	public void setResponseHook(final ResponseHook responseHook) {
		this.responseHook = responseHook;
	}

	public RequestConfigurer getRequestConfigurer() {
		return requestConfigurer;
	}

	public void setRequestConfigurer(final RequestConfigurer requestConfigurer) {
		this.requestConfigurer = requestConfigurer;
	}
}
