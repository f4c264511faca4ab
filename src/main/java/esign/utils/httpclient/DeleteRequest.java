package esign.utils.httpclient;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * DELETE request that may carry a body, which HttpDelete does not allow.
 */
public class DeleteRequest extends HttpEntityEnclosingRequestBase {

	public static final String METHOD_NAME = "DELETE";

	public DeleteRequest(final String url) {
		setURI(URI.create(url));
	}

	@Override
	public String getMethod() {
		return METHOD_NAME;
	}
}
