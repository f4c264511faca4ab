package esign.utils.httpclient;

import org.apache.http.client.methods.HttpRequestBase;

public interface RequestConfigurer {

	/**
	 * Called on each new request before its entity is set, e.g. to add headers or a RequestConfig.
	 */
	public void configure(HttpRequestBase request);
}
