package esign.utils.httppool;

import esign.utils.httpclient.HttpConfig;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Pooled http client. The client is built on first use and shared by every later request.
 */
public class HttpPool {

	private final PoolingHttpClientConnectionManager manager;

	private CloseableHttpClient client;

	/**
	 * @param maxTotal
	 *            most connections open at once
	 * @param maxPerRoute
	 *            most connections open at once to one host
	 */
	public HttpPool(final int maxTotal, final int maxPerRoute) {
		manager = new PoolingHttpClientConnectionManager();
		manager.setMaxTotal(maxTotal);
		manager.setDefaultMaxPerRoute(maxPerRoute);
	}

	/**
	 * The config is not used to build the client: the client is shared, so one caller's settings
	 * must not apply to the others.
	 */
	public synchronized CloseableHttpClient getClient(final HttpConfig config) {
		if (null == client) {
			client = HttpClients.custom().setConnectionManager(manager).build();
		}
		return client;
	}

	public synchronized boolean isInitialized() {
		return null != client;
	}

	/**
	 * Shuts the connections down. The client holds nothing else, so it is done even when no client
	 * was built.
	 */
	public synchronized void close() {
		manager.shutdown();
	}
}
