/*
 * Runs HttpClientUtil against a local HttpServer that echoes each request back as JSON, then
 * checks the method, Content-Type and body that arrived. The server and its /echo url are static,
 * started once before all tests and stopped after them. Tests share the server and get other
 * statuses by swapping the path. Form, JSON, multipart, GET, PUT, stream upload, the config hooks
 * with a pool and a 404 failure each get a check.
 */
package esign.utils.httpclient;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import esign.utils.StreamUtils;
import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;
import esign.utils.http.HttpFormPart;
import esign.utils.httppool.HttpPool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpClientUtilTest {

	private static HttpServer server;
	private static String url;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// answers with the method, content type and body (as latin-1) of the request; /missing is 404,
	// /created 201
	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			final JsonObject o = new JsonObject();
			o.addProperty("method", ex.getRequestMethod());
			o.addProperty("type", ex.getRequestHeaders().getFirst("Content-Type"));
			// ISO-8859-1 maps each byte to one char, so binary bodies survive the echo;
			// uploadStream's check turns the text back into bytes with the same charset.
			o.addProperty("body", new String(StreamUtils.toBytes(ex.getRequestBody()), ISO_8859_1));
			final byte[] out = o.toString().getBytes("UTF-8");
			final String path = ex.getRequestURI().getPath();
			// A fixed length of out.length makes the server send a Content-Length header instead
			// of chunking the reply.
			ex.sendResponseHeaders(path.equals("/missing") ? 404 : path.equals("/created") ? 201 : 200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		// The "/" context matches every path, so /echo, like any path but /missing and /created,
		// answers 200.
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	/**
	 * Arguments pair up as key, value, so json("a", "1") gives {"a":"1"}; an odd count throws on
	 * kv[i + 1].
	 */
	private static JsonObject json(final String... kv) {
		final JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.addProperty(kv[i], kv[i + 1]);
		}
		return o;
	}

	@Test
	public void postsFormJsonAndMultipart() throws Exception {
		// requestJson sends a urlencoded form; the UTF-8 bytes of 名, E5 90 8D, must come out
		// percent-encoded.
		JsonObject r = HttpClientUtil.requestJson(Method.Post, url, json("a", "1", "b", "名"));
		assertEquals("POST", r.get("method").getAsString());
		assertTrue(r.get("type").getAsString().startsWith("application/x-www-form-urlencoded"));
		assertEquals("a=1&b=%E5%90%8D", r.get("body").getAsString());

		r = HttpClientUtil.requestJsonDefault(Method.Delete, url, json("x", "y"));
		assertEquals("DELETE", r.get("method").getAsString());
		assertEquals("application/json; charset=UTF-8", r.get("type").getAsString());
		assertEquals("y", JsonParser.parseString(r.get("body").getAsString()).getAsJsonObject().get("x").getAsString());

		final File f = tmp.newFile("doc.txt");
		Files.write(f.toPath(), "file-content".getBytes("UTF-8"));
		final List<HttpFormPart> parts = Arrays.asList(new HttpFormPart("f", HttpFormPart.Type.FILE, f.getPath()),
				new HttpFormPart("s", HttpFormPart.Type.FILE_STREAM, "byte-content".getBytes("UTF-8")));
		r = HttpClientUtil.requestJsonWithParts(Method.Post, url, json("a", "1"), parts);
		assertTrue(r.get("type").getAsString().startsWith("multipart/form-data; boundary="));
		final String body = r.get("body").getAsString();
		// The second fragment shows field a's value sits between the blank line ending its part
		// headers and the next CRLF; passing s as the message names the missing fragment on
		// failure.
		for (final String s : new String[] { "name=\"a\"", "\r\n\r\n1\r\n", "name=\"f\"; filename=\"doc.txt\"",
				"file-content", "name=\"s\"", "byte-content" }) {
			assertTrue(s, body.contains(s));
		}
	}

	@Test
	public void getsAndPuts() throws Exception {
		final String text = HttpClientUtil.getText(url, new HttpConfig());
		assertEquals("GET", JsonParser.parseString(text).getAsJsonObject().get("method").getAsString());
		// Both GETs get the same echo, so getBytes2 must return exactly the UTF-8 bytes of
		// getText's string.
		assertArrayEquals(text.getBytes("UTF-8"), HttpClientUtil.getBytes2(url, new HttpConfig()));

		// 0xff is not valid UTF-8 on its own, so any text conversion on the way would change these
		// bytes.
		final byte[] data = { 0, 1, (byte) 0xff, 'z' };
		final byte[] resp = HttpClientUtil.uploadStream(url, new ByteArrayInputStream(data),
				new TypedHttpConfig<byte[]>(byte[].class, (b, c) -> b, new HttpConfig()));
		final JsonObject r = JsonParser.parseString(new String(resp, "UTF-8")).getAsJsonObject();
		assertEquals("PUT", r.get("method").getAsString());
		assertEquals("application/octet-stream", r.get("type").getAsString());
		assertArrayEquals(data, r.get("body").getAsString().getBytes(ISO_8859_1));

		// /created answers 201, so putText must treat any 2xx status as success, not 200 alone.
		final String created = HttpClientUtil.putText(url.replace("/echo", "/created"), "p=1");
		assertEquals("p=1", JsonParser.parseString(created).getAsJsonObject().get("body").getAsString());
	}

	@Test
	public void hooksAndConfigPool() throws Exception {
		final List<Object> seen = new ArrayList<Object>();
		final HttpConfig config = new HttpConfig();
		final HttpPool pool = new HttpPool(2, 1);
		config.setPool(pool);
		config.setRequestConfigurer(req -> seen.add(req.getMethod()));
		config.setRequestHook((m, e) -> seen.add(e.getContentLength()));
		config.setResponseHook((resp, body) -> seen.add(resp.getStatusLine().getStatusCode()));
		try {
			final JsonObject r = HttpClientUtil.requestJsonWithConfig(Method.Post, url, json("k", "v"), config);
			// The configurer sees the method, the request hook the entity length and the response
			// hook the status. 9 is the length of {"k":"v"}, so the body went as JSON. It must be
			// 9L, a Long, because an Integer 9 would not equal it.
			assertEquals(Arrays.<Object>asList("POST", 9L, 200), seen);
			assertTrue(pool.isInitialized());
			assertEquals("{\"k\":\"v\"}", r.get("body").getAsString());
		} finally {
			// Closed in finally so the pool is shut even when an assertion fails.
			pool.close();
		}
	}

	@Test
	public void badStatusFails() {
		try {
			// /missing answers 404; the failure must carry HTTP_BAD_STATUS and name the status in
			// its message.
			HttpClientUtil.getJson(Method.Get, url.replace("/echo", "/missing"));
			fail();
		} catch (final SuperException e) {
			assertEquals(ErrorsDiscriptor.HTTP_BAD_STATUS.code(), e.getCode());
			assertTrue(e.getMessage().contains("404"));
		}
	}
}
