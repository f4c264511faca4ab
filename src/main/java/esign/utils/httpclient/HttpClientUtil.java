package esign.utils.httpclient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import esign.utils.StreamUtils;
import esign.utils.asserts.AssertSupport;
import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;
import esign.utils.http.HttpFormPart;
import esign.utils.httppool.HttpPool;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***************************************************
 * http(s) request utility with connection pool & json transfer supporting
 * 
 * 
 */

public abstract class HttpClientUtil {
	private static final Logger log = LoggerFactory.getLogger(HttpClientUtil.class);

	// create one global connection pool with parameter 10 2.
	private static HttpPool pool = new HttpPool(10, 2);

	private static final String defaultCharset = "UTF-8";

	// decodes response bytes into json
	private static final BodyDecoder<JsonElement> jsonHandler = new BodyDecoder<JsonElement>() {
		// Shared decoder used by jsonConfig. It turns the body into text with the given charset,
		// then parses it. Malformed JSON is logged with the full text and rethrown as
		// INVALID_JSON.
		@Override
		public JsonElement decode(byte[] body, String charset) throws SuperException {
			// An unknown charset fails here as UNSUPPORTED_ENCODING, before any parsing starts.
			final String text = HttpClientUtil.decode(body, charset);
			try {
				// The result can be any JsonElement. Callers that cast to JsonObject get a
				// ClassCastException when the reply is an array or a primitive.
				return new JsonParser().parse(text);
			} catch (final JsonSyntaxException e) {
				log.error("invalid json. string:{}", text);
				log.error("exception:", e);
				throw ErrorsDiscriptor.INVALID_JSON.newException(e);
			}
		}
	};

	/**
	 * should be called before requesting
	 * 
	 * @param pool
	 */
	public static synchronized void setGlobalPool(final HttpPool pool) {
		// Replacement is refused once the current pool reports itself initialized, so this must
		// run before the first request uses it.
		AssertSupport.checkPoint(!HttpClientUtil.pool.isInitialized(),
				"global connection pool in http util has initialized yet.");
		// The old pool is closed only after the field points at the new one. Since resolvePool
		// locks the same class monitor, no request can pick up the pool that is being closed.
		final HttpPool temp = HttpClientUtil.pool;
		HttpClientUtil.pool = pool;
		temp.close();
	}

	/**
	 * A pool set on the config takes precedence over the global one. Locking on the class keeps
	 * this read from interleaving with setGlobalPool.
	 */
	private synchronized static HttpPool resolvePool(final HttpConfig conf) {
		if (null != conf.getPool()) {
			return conf.getPool();
		}
		return HttpClientUtil.pool;
	}

	/**************************************************************************************************************************
	 * http(s) simple support
	 **************************************************************************************************************************/

	/**
	 * http(s) request with json data via post form and return json
	 * 
	 * @param meth
	 * @param url
	 * @param content
	 * @return
	 * @throws SuperException
	 *             errors occur。
	 */
	public static JsonObject requestJson(final Method meth, final String url, final JsonObject content)
			throws SuperException {
		// Despite the JSON argument, content goes out as an urlencoded form rather than a JSON
		// body.
		return postFormJson(meth, url, content, new HttpConfig());
	}

	/**
	 * http(s) request with json data via post form and return text
	 * 
	 * @param meth
	 * @param url
	 * @param content
	 * @return
	 * @throws SuperException
	 *             errors occur。
	 */
	public static String requestText(final Method meth, final String url, final JsonObject content) throws SuperException {
		return postFormText(meth, url, content, new HttpConfig());
	}

	/**
	 * http(s) request with json data and form part via multipart and return
	 * json.
	 * 
	 * @param meth
	 * @param url
	 * @param content
	 * @param extend
	 * @return
	 * @throws SuperException
	 *             error occur
	 */
	public static JsonObject requestJsonWithParts(final Method meth, final String url, final JsonObject content,
			final List<HttpFormPart> extend) throws SuperException {
		return requestJsonWithPartsConfig(meth, url, content, extend, new HttpConfig());
	}

	/**
	 * http(s) request with json data in post body and return json
	 * 
	 * @param meth
	 * @param url
	 * @param content
	 * @return
	 * @throws SuperException
	 *             errors occur。
	 */
	public static JsonObject requestJsonDefault(final Method meth, final String url, final JsonObject content)
			throws SuperException {
		// Unlike requestJson, this sends content as an application/json body.
		return requestJsonWithConfig(meth, url, content, new HttpConfig());
	}

	/**
	 * http(s) request with json data in post body and return json
	 * 
	 * @param meth
	 * @param url
	 * @param content
	 * @param config
	 * @return
	 * @throws SuperException
	 *             errors occur。
	 */
	public static JsonElement requestRawJson(final Method meth, final String url, final String content,
			final HttpConfig config) throws SuperException {
		// content is sent as given, and the entity carries no content type.
		return requestRaw(meth, url, content, jsonConfig(config));
	}

	/**
	 * http(s) get request return json object
	 * 
	 * @param meth
	 * @param url
	 * @return
	 */
	public static JsonObject getJson(final Method meth, final String url) throws SuperException {
		// meth must be Method.Get for the request to carry url.
		return sendJson(meth, url, new HttpConfig());
	}

	/***************************************************************************************************************************
	 * http(s) post form submit and post data is form and receive json
	 *
	 * @param meth
	 *            http(s) method(POST, PUT)
	 * @param url
	 *            target url
	 * @param content
	 *            posted data
	 * @param config
	 *            config
	 * @return json data
	 ***************************************************************************************************************************/
	public static JsonObject postFormJson(final Method meth, final String url, final JsonObject content,
			final HttpConfig config) throws SuperException {
		// create request with method and url
		final HttpEntityEnclosingRequestBase req = createRequest(meth, url, config);

		// request entity
		final HttpEntity entity;
		try {
			// Every member of content must be a JSON primitive, since toNameValuePairs reads each
			// one with getAsString.
			entity = new UrlEncodedFormEntity(toNameValuePairs(content), config.getCharset());
		} catch (final UnsupportedEncodingException e) {
			// An unknown charset name in config surfaces as FORM_ENCODING_FAILED.
			throw ErrorsDiscriptor.FORM_ENCODING_FAILED.newException(e);
		}
		// put entity to request
		req.setEntity(entity);

		// execute
		return (JsonObject) executeWithRequestHook(req, jsonConfig(config));
	}

	/***************************************************************************************************************************
	 * http(s) post form submit and post data is form and receive text
	 *
	 * @param meth
	 *            http(s) method(POST, PUT)
	 * @param url
	 *            target url
	 * @param content
	 *            posted data
	 * @param config
	 *            config
	 * @return raw text response from server
	 ***************************************************************************************************************************/
	public static String postFormText(final Method meth, final String url, final JsonObject content,
			final HttpConfig config) throws SuperException {
		// create request with method and url
		final HttpEntityEnclosingRequestBase req = createRequest(meth, url, config);

		// request entity
		final HttpEntity entity;
		// The body is the same as in postFormJson. The call skips executeWithRequestHook, so no
		// request hook runs, and the reply is always decoded as UTF-8 whatever config.getCharset()
		// says.
		try {
			entity = new UrlEncodedFormEntity(toNameValuePairs(content), config.getCharset());
		} catch (final UnsupportedEncodingException e) {
			throw ErrorsDiscriptor.FORM_ENCODING_FAILED.newException(e);
		}
		// put entity to request
		req.setEntity(entity);

		// execute
		return decodeUtf8(executeForBytes(req, config));
	}

	/**
	 * get raw text from server
	 * 
	 * @param url
	 * @param config
	 * @return response text
	 * @throws SuperException
	 *             exception occurs
	 */
	public static String getText(final String url, final HttpConfig config) throws SuperException {
		// This always decodes as UTF-8. Use getTextWithCharset for any other encoding.
		return getTextUtf8(url, config);
	}

	/**
	 * get raw bytes from server
	 *
	 * @param url
	 * @param config
	 * @return response bytes
	 * @throws SuperException
	 */
	public static byte[] getBytes2(final String url, final HttpConfig config) throws SuperException {
		// Bytes are returned exactly as read, after the 2xx check, with no decoding.
		final HttpGet req = createGetRequest(Method.Get, url, config);
		return executeForBytes(req, config);
	}

	/**
	 * get raw string from server
	 * 
	 * @param url
	 * @param config
	 * @return response string
	 * @throws SuperException
	 */
	public static String getTextWithCharset(final String url, final HttpConfig config, final String charset)
			throws SuperException {
		// charset only affects decoding of the reply. A GET request has no body to encode.
		final HttpGet req = createGetRequest(Method.Get, url, config);
		return decode(executeForBytes(req, config), charset);
	}

	/**
	 * get raw string with utf-8 from server
	 * 
	 * @param url
	 * @param config
	 * @return
	 * @throws SuperException
	 */
	public static String getTextUtf8(final String url, final HttpConfig config) throws SuperException {
		return getTextWithCharset(url, config, defaultCharset);
	}

	/**
	 * http(s) request with mixed data in multipart body and return json
	 * 
	 * @param meth
	 *            method
	 * @param url
	 *            target url
	 * @param content
	 *            posted json data
	 * @param extend
	 *            parts with other type data
	 * @param config
	 *            configuraion
	 * @return response with json format
	 * @throws SuperException
	 *             error occurs
	 */
	public static JsonObject requestJsonWithPartsConfig(final Method meth, final String url, final JsonObject content,
			final List<HttpFormPart> extend, final HttpConfig config) throws SuperException {
		// create request with method and url
		final HttpEntityEnclosingRequestBase req = createRequest(meth, url, config);

		// multipart
		final HttpEntity entity = buildMultipart(content, extend);

		// String parts of the multipart body always use defaultCharset, not config.getCharset().
		req.setEntity(entity);

		return (JsonObject) executeWithRequestHook(req, jsonConfig(config));
	}

	/**
	 * http(s) request with json and get json from server
	 * 
	 * @param meth
	 * @param url
	 * @param content
	 * @param config
	 * @return json object
	 */
	public static JsonObject requestJsonWithConfig(final Method meth, final String url, final JsonObject content,
			final HttpConfig config) throws SuperException {
		return (JsonObject) requestTyped(meth, url, content, jsonConfig(config));
	}

	public static <T> T requestTyped(final Method meth, final String url, final JsonObject content,
			final TypedHttpConfig<T> config) throws SuperException {
		// create request with method and url
		final HttpEntityEnclosingRequestBase req = createRequest(meth, url, config);

		// request entity
		final HttpEntity entity;
		try {
			// The body is encoded in config's charset, and the same charset is declared in the
			// application/json content type, so the label matches the bytes.
			entity = new ByteArrayEntity(content.toString().getBytes(config.getCharset()),
					ContentType.create(ContentType.APPLICATION_JSON.getMimeType(), config.getCharset()));
		} catch (final UnsupportedEncodingException e) {
			log.error("unsupport encoding.", e);
			throw ErrorsDiscriptor.UNSUPPORTED_ENCODING.newException(e, config.getCharset());
		}
		// put entity to request
		req.setEntity(entity);

		// execute
		return executeWithRequestHook(req, config);
	}

	public static <T> T requestRaw(final Method meth, final String url, final String content,
			final TypedHttpConfig<T> config) throws SuperException {
		// create request with method and url
		final HttpEntityEnclosingRequestBase req = createRequest(meth, url, config);

		// request entity
		final HttpEntity entity;
		try {
			// No content type is set here, unlike requestTyped.
			entity = new ByteArrayEntity(content.getBytes(config.getCharset()));
		} catch (final UnsupportedEncodingException e) {
			log.error("unsupport encoding.", e);
			throw ErrorsDiscriptor.UNSUPPORTED_ENCODING.newException(e, config.getCharset());
		}
		// put entity to request
		req.setEntity(entity);

		// execute
		return executeWithRequestHook(req, config);
	}

	/********************************************************************************************************************
	 * upload stream to server via http/https with application/octet-stream
	 * 
	 * @param url
	 * @param inputStream
	 * @param config
	 * @return response
	 ********************************************************************************************************************/
	public static <T> T uploadStream(final String url, final InputStream inputStream, final TypedHttpConfig<T> config)
			throws SuperException {
		try {
			// The whole stream is buffered in memory before sending, so upload size is limited by
			// heap.
			return putBytes(url, StreamUtils.toBytes(inputStream), config);
		} catch (final IOException e) {
			log.error("read stream failed.", e);
			throw ErrorsDiscriptor.READ_STREAM_FAILED.newException(e);
		}
	}

	/********************************************************************************************************************
	 * upload serializable object to server via http/https with application/octet-stream
	 * 
	 * @param url
	 * @param data
	 *            serializable
	 * @param config
	 * @return response
	 ********************************************************************************************************************/
	public static <T, I extends Serializable> T uploadSerializable(final String url, final I data,
			final TypedHttpConfig<T> config) throws SuperException {
		try {
			// The object is sent as its toString text in config's charset, not as Java-serialized
			// bytes.
			return putBytes(url, data.toString().getBytes(config.getCharset()), config);
		} catch (final UnsupportedEncodingException e) {
			log.error("unsupport charset. charset:{}", config.getCharset());
			log.error("exception:", e);
			throw ErrorsDiscriptor.UNSUPPORTED_ENCODING.newException(config.getCharset());
		}
	}

	/********************************************************************************************************************
	 * upload binary to server via http/https with application/octet-stream
	 * 
	 * @param url
	 * @param data
	 * @param config
	 * @return response
	 ********************************************************************************************************************/
	public static <T> T putBytes(final String url, final byte[] data, final TypedHttpConfig<T> config)
			throws SuperException {
		// create request with method and url
		final HttpEntityEnclosingRequestBase req = createRequest(Method.Put, url, config);

		// request entity
		final HttpEntity entity = new ByteArrayEntity(data, ContentType.APPLICATION_OCTET_STREAM);

		// put entity to request
		req.setEntity(entity);

		// execute
		return executeWithRequestHook(req, config);
	}

	/**
	 * send url-encoded param in body, don't use unless it is necessary
	 * 
	 * @param meth
	 *            request method
	 * @param url
	 *            target url
	 * @param urlParam
	 *            urlEncoded string
	 * @return json result
	 */
	@Deprecated
	public static JsonObject requestJsonUrlParam(final Method meth, final String url, final String urlParam)
			throws SuperException {
		return requestJsonParamConfig(meth, url, urlParam, new HttpConfig());
	}

	/**********************************************************************************************
	 * get json data from server via http(s) get method
	 *
	 * @param meth
	 *            http(s) method(GET)
	 * @param url
	 *            target url
	 * @param config
	 *            config
	 * @return json data
	 **********************************************************************************************/
	public static JsonObject sendJson(final Method meth, final String url, final HttpConfig config)
			throws SuperException {
		final HttpGet req = createGetRequest(meth, url, config);
		// This calls executeTyped directly, so unlike executeWithRequestHook no request hook runs
		// for GET requests.
		return (JsonObject) executeTyped(req, jsonConfig(config));
	}

	/********************************************************************************************************************
	 * base execute methods
	 ********************************************************************************************************************/

	/**
	 * execute request
	 * 
	 * @param req
	 *            request
	 * @param config
	 *            config
	 * @return native response result
	 * @throws SuperException
	 *             exception
	 */
	private static <T> T executeWithRequestHook(final HttpEntityEnclosingRequestBase req,
			final TypedHttpConfig<T> config) throws SuperException {
		// The hook runs after the caller has attached the entity and before sending, so it sees
		// the exact body. A SuperException thrown by the hook aborts the request.
		if (null != config.getRequestHook()) {
			config.getRequestHook().onRequest(req, req.getEntity());
		}
		return executeTyped(req, config);
	}

	/**
	 * The response hook has already seen the raw bytes by the time the config's decoder runs with
	 * config's charset.
	 */
	private static <T> T executeTyped(final HttpUriRequest req, final TypedHttpConfig<T> config) throws SuperException {
		// send http
		final byte[] data = executeForBytes(req, config);
		return config.decode(data, config.getCharset());
	}

	private static TypedHttpConfig<JsonElement> jsonConfig(final HttpConfig config) {
		// Each call wraps the given config together with jsonHandler as the decoder.
		return new TypedHttpConfig<JsonElement>(JsonElement.class, jsonHandler, config);
	}

	/**
	 * execute with pooled client and return binary data
	 * 
	 * @param req
	 * @return binary response data
	 * @throws SuperException
	 */
	private static byte[] executeForBytes(final HttpUriRequest req, final HttpConfig config) throws SuperException {
		InputStream stm = null;
		CloseableHttpClient cli = null;
		try {
			// connecting to target
			final HttpResponse resp;
			// The client comes from the config's pool when one is set, otherwise from the global
			// pool.
			cli = resolvePool(config).getClient(config);
			resp = cli.execute(req);

			// The stream is taken before the status check so that finally can close it even when
			// the status is rejected. One consequence: a non-2xx reply without an entity fails as
			// HTTP_EXECUTE_FAILED, not HTTP_BAD_STATUS.
			stm = getContentStream(resp);

			// check status
			checkStatus(resp);
			// The body is read only for 2xx replies. Error bodies are never read into memory.
			final byte[] responseData = readAll(stm);

			// The response hook only sees successful replies, together with their complete body.
			if (null != config.getResponseHook()) {
				config.getResponseHook().onResponse(resp, responseData);
			}

			return responseData;
		} catch (final SuperException e) {
			// A SuperException raised by the checks above is rethrown unchanged. Any other
			// exception is wrapped as HTTP_EXECUTE_FAILED.
			log.error("http to url failed. url:{}", req.getURI().toString());
			log.error("http client execute failed.", e);
			throw e;
		} catch (final Exception e) {
			log.error("http to url failed. url:{}", req.getURI().toString());
			log.error("http client execute failed.", e);
			throw ErrorsDiscriptor.HTTP_EXECUTE_FAILED.newException(e);
		} finally {
			// Only the content stream is closed here. cli is not closed.
			closeQuietly(cli, stm);
		}
	}

	/**
	 * Close errors are logged and swallowed, so they never replace the returned data or the
	 * exception already in flight.
	 */
	private static void closeQuietly(final CloseableHttpClient cli, final InputStream stm) throws SuperException {
		if (null != stm) {
			try {
				stm.close();
			} catch (final IOException e) {
				log.error("stream close failed and then close the connection.", e);
			}
		}
	}

	private static byte[] readAll(final InputStream stream) throws SuperException {
		try {
			return StreamUtils.toBytes(stream);
		} catch (final IOException e) {
			log.error("read data from response stream failed.", e);
			throw ErrorsDiscriptor.HTTP_EXECUTE_FAILED.newException(e);
		}
	}

	private static void checkStatus(final HttpResponse resp) throws SuperException {
		final int code = resp.getStatusLine().getStatusCode();
		// Any 2xx code passes. Every other code raises HTTP_BAD_STATUS carrying that code.
		if (code >= 200 && code < 300) {
			return;
		}

		log.error("http execute failed. code:{}", code);
		throw ErrorsDiscriptor.HTTP_BAD_STATUS.newException(code);
	}

	private static InputStream getContentStream(final HttpResponse resp) throws SuperException {
		try {
			// A missing entity is an error even when the status would pass, for example a 204
			// reply.
			if (null == resp.getEntity()) {
				log.error("there is no json data in body.");
				throw ErrorsDiscriptor.HTTP_EXECUTE_FAILED.newException();
			}
			return resp.getEntity().getContent();
		} catch (final Exception e) {
			log.error("http execute failed.", e);
			throw ErrorsDiscriptor.HTTP_EXECUTE_FAILED.newException(e);
		}
	}

	/**
	 * create request according http(s) method
	 * 
	 * @param method
	 *            post or put or delete
	 * @param url
	 *            target url
	 * @param conf
	 *            configuration
	 * @return http request with config
	 */
	private static HttpEntityEnclosingRequestBase createRequest(final Method method, final String url,
			final HttpConfig conf) {
		// create request with method
		HttpEntityEnclosingRequestBase req = null;
		// Only Post, Put and Delete build body-carrying requests here. Get goes through
		// createGetRequest instead.
		switch (method) {
		case Post:
			req = new HttpPost(url);
			break;
		case Put:
			req = new HttpPut(url);
			break;
		case Delete:
			req = new DeleteRequest(url);
			break;
		default:
			log.error("invalid method. type:{}", method);
			req = new HttpPost();
		}
		// The configurer runs before the caller attaches the entity, so it never sees the request
		// body.
		if (null == conf.getRequestConfigurer()) {
			return req;
		}
		conf.getRequestConfigurer().configure(req);
		return req;
	}

	private static HttpGet createGetRequest(final Method method, final String url, final HttpConfig conf) {
		// create request with method
		HttpGet req = null;
		switch (method) {
		case Get:
			req = new HttpGet(url);
			break;
		default:
			log.error("invalid method. type:{}", method);
			req = new HttpGet();
		}
		if (null == conf.getRequestConfigurer()) {
			return req;
		}

		conf.getRequestConfigurer().configure(req);
		return req;
	}

	private static List<NameValuePair> toNameValuePairs(final JsonObject input) {
		final Set<Map.Entry<String, JsonElement>> set = input.entrySet();
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (final Map.Entry<String, JsonElement> e : set) {
			// Pairs follow the JsonObject's entry order. getAsString throws for JSON null, for
			// nested objects, and for arrays that do not hold exactly one element.
			params.add(new BasicNameValuePair(e.getKey(), e.getValue().getAsString()));
		}
		return params;
	}

	private static HttpEntity buildMultipart(final JsonObject input, final List<HttpFormPart> extend) {
		final MultipartEntityBuilder multi = MultipartEntityBuilder.create();

		final Set<Map.Entry<String, JsonElement>> set = input.entrySet();
		for (final Map.Entry<String, JsonElement> item : set) {
			// Each JSON member becomes a text/plain part encoded in UTF-8.
			final StringBody str = new StringBody(item.getValue().getAsString(),
					ContentType.TEXT_PLAIN.withCharset(Charset.forName(defaultCharset)));
			multi.addPart(item.getKey(), str);
		}

		// extend must not be null. An empty list adds only the JSON parts.
		for (final HttpFormPart item : extend) {
			ContentBody content = null;
			switch (item.getType()) {
			case FILE:
				// A FILE part's value is a path string, and the file is read when the entity is
				// written.
				content = new FileBody(new File((String) item.getValue()));
				break;
			case FILE_STREAM:
				// A FILE_STREAM part's value holds the bytes themselves, and the part is sent with
				// an empty file name.
				content = new ByteArrayBody((byte[]) item.getValue(), ContentType.APPLICATION_OCTET_STREAM, "");
			default:
			}

			multi.addPart(item.getName(), content);
		}

		return multi.build();
	}

	/**
	 * request in raw format, rarely used
	 * 
	 * @param url
	 * @param param
	 * @return response
	 * @throws IOException
	 */
	@Deprecated
	public static String postRaw(final String url, final String param) throws IOException {
		final URL myurl = new URL(url);

		// This uses a bare HttpURLConnection, bypassing the pool, the hooks and the status check.
		final HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestMethod("POST");

		final OutputStream out = new DataOutputStream(conn.getOutputStream());
		// param is encoded with the platform default charset, while the reply below is read as
		// UTF-8.
		out.write(param.getBytes());

		BufferedReader reader;
		try {
			// getInputStream throws for error statuses, so any such reply yields null instead of
			// an exception.
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), defaultCharset));
		} catch (final IOException e) {
			log.error("PostResponse failed.", e);
			return null;
		}
		final StringBuffer buffer = new StringBuffer();
		String line;
		// readLine strips line breaks, so a multi-line reply is joined without separators.
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
		}

		reader.close();

		return buffer.toString();
	}

	/**
	 * without any header added.
	 * 
	 * @param url
	 *            target url
	 * @param param
	 *            put data in raw format
	 * @return
	 * @throws IOException
	 *             network errors
	 */
	public static String putText(final String url, final String param) throws IOException {
		// A null content type means no Content-Type header is set.
		return putTextWithType(url, param, null);
	}

	/**
	 * put request in raw format
	 * 
	 * @param url
	 *            target url
	 * @param param
	 *            request data
	 * @param contentType
	 *            content type like text/*, application/*
	 * @return
	 * @throws IOException
	 *             errors
	 */
	@Deprecated
	public static String putTextWithType(final String url, final String param, final String contentType)
			throws IOException {
		final URL myurl = new URL(url);

		final HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestMethod("PUT");
		if (!StringUtils.isEmpty(contentType)) {
			conn.setRequestProperty("Content-Type", contentType);
		}

		// A null or empty param sends no request body at all.
		if (!StringUtils.isEmpty(param)) {
			final OutputStream out = new DataOutputStream(conn.getOutputStream());
			out.write(param.getBytes());
		}

		BufferedReader reader;

		// getResponseCode sends the request and waits for the reply.
		final int code = conn.getResponseCode();
		// Any code below 400 returns the reply body. An error code returns the error body as text
		// instead of throwing.
		if (code < HttpURLConnection.HTTP_BAD_REQUEST) {
			try {
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), defaultCharset));
			} catch (final IOException e) {
				log.error("putResponse failed.", e);
				return null;
			}
		} else {
			reader = new BufferedReader(new InputStreamReader(conn.getErrorStream(), defaultCharset));
		}

		final StringBuffer buffer = new StringBuffer();
		String line;
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
		}

		reader.close();

		return buffer.toString();
	}

	/**
	 * send url-encoded param in body, don't use unless it is necessary
	 * 
	 * @param method
	 * @param url
	 * @param urlParam
	 * @param config
	 * @return
	 */
	@Deprecated
	public static JsonObject requestJsonParamConfig(final Method method, final String url, final String urlParam,
			final HttpConfig config) throws SuperException {
		final HttpEntityEnclosingRequestBase req = createRequest(method, url, config);
		final HttpEntity entity;
		try {
			// urlParam must already be url-encoded. It is sent verbatim as the form body, in
			// config's charset.
			entity = new ByteArrayEntity(urlParam.getBytes(config.getCharset()),
					ContentType.create(ContentType.APPLICATION_FORM_URLENCODED.getMimeType(), config.getCharset()));
		} catch (final UnsupportedEncodingException e) {
			log.error("unsupport encoding.", e);
			throw ErrorsDiscriptor.FORM_ENCODING_FAILED.newException(e);
		}
		req.setEntity(entity);
		return (JsonObject) executeWithRequestHook(req, jsonConfig(config));
	}

	private static String decodeUtf8(final byte[] data) throws SuperException {
		return decode(data, defaultCharset);
	}

	private static String decode(final byte[] data, final String charset) throws SuperException {
		try {
			// Unknown charset names raise UNSUPPORTED_ENCODING. Malformed bytes are replaced with
			// the replacement character rather than rejected.
			return new String(data, charset);
		} catch (final UnsupportedEncodingException e) {
			log.error("unsupported encoding. encoding:{}", charset);
			log.error("exception:", e);
			throw ErrorsDiscriptor.UNSUPPORTED_ENCODING.newException(e, charset);
		}
	}
}
