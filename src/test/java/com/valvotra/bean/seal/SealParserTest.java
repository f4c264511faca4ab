/*
 * Tests SealParser on SES_Signature XML built from fixed Header, SealInfo and SignInfo fragments
 * and MIME-Base64 encoded. It checks that a complete seal parses with code 0 and exposes its id,
 * name, certificate and picture, that each missing part yields its own code, and that dates parse
 * correctly when many parsers run at once on different threads.
 */
package com.valvotra.bean.seal;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class SealParserTest {

	private static final String HEADER = "<Header><ID>ES</ID><version>4</version><Vid>V1</Vid></Header>";
	private static final String SEAL_INFO = "<SealInfo><esID>seal-001</esID>"
			+ "<PropertyInfo><type>1</type><name>合同专用章</name><cert>Q0VSVA==</cert><createDate>2024/01/02 03:04:05</createDate></PropertyInfo>"
			+ "<PictrueInfo><type>png</type><data>UE5H</data><width>40.5</width><height>40</height></PictrueInfo></SealInfo>";
	private static final String SIGN_INFO = "<SignInfo><cert>Q0VSVA==</cert><signatureAlgorithm>1.2.156</signatureAlgorithm>"
			+ "<signData>U0lH</signData><signDate>2024-01-02 03:04:05</signDate></SignInfo>";

	/**
	 * Wraps the fragments in the SES_Signature root and MIME-encodes the UTF-8 bytes, the form
	 * parse expects as input.
	 */
	private static String encode(String body) {
		String xml = "<SES_Signature>" + body + "</SES_Signature>";
		return Base64.getMimeEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void parsesCompleteSeal() {
		SealParser parser = new SealParser();
		String data = encode(HEADER + SEAL_INFO + SIGN_INFO);
		assertEquals(0, parser.parse(data));
		// getSealData returns the encoded input string as it was passed in, not a re-encoding.
		assertEquals(data, parser.getSealData());
		assertEquals("seal-001", parser.getSealId());
		assertEquals("合同专用章", parser.getSealName());
		assertEquals("CERT", new String(Base64.getDecoder().decode(parser.getSealInfo().getProperty().getCert())));
		// The width text 40.5 must come back as that exact float, so it is not rounded to an int
		// like the height.
		assertEquals(40.5f, parser.getSealInfo().getPicture().getWidth(), 0f);
		assertEquals("UE5H", parser.getSealInfo().getPicture().getData());
	}

	@Test
	public void reportsFirstMissingPart() {
		// Parts are checked in the order header, seal info, sign info: dropping each one in turn
		// gives 2, 3 and 4.
		assertEquals(2, new SealParser().parse(encode(SEAL_INFO + SIGN_INFO)));
		assertEquals(3, new SealParser().parse(encode(HEADER + SIGN_INFO)));
		assertEquals(4, new SealParser().parse(encode(HEADER + SEAL_INFO)));
		// Input that is neither Base64 nor XML gives 9 rather than an exception.
		assertEquals(9, new SealParser().parse("this is not base64 xml"));
	}

	@Test
	public void parsesDatesInParallel() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		try {
			List<Future<?>> runs = new ArrayList<Future<?>>();
			for (int t = 0; t < 4; t++) {
				// Each thread gets its own date, e.g. t=0 gives 2000-01-10 00:04:05 and t=3 gives
				// 2003-04-13 03:04:05, so any date state shared between threads shows up as a
				// mismatch.
				final String date = "200" + t + "-0" + (t + 1) + "-1" + t + " 0" + t + ":04:05";
				runs.add(pool.submit(() -> {
					for (int i = 0; i < 500; i++) {
						SealParser parser = new SealParser();
						// The createDate in slash form and the signDate in dash form are both
						// replaced with the dash form, so the createDate parser must accept dashes
						// too.
						assertEquals(0, parser.parse(encode(HEADER + SEAL_INFO.replace("2024/01/02 03:04:05", date)
								+ SIGN_INFO.replace("2024-01-02 03:04:05", date))));
						assertEquals(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
								.format(parser.getSealInfo().getProperty().getCreateDate()));
					}
					return null;
				}));
			}
			for (Future<?> run : runs) {
				// get rethrows an assertion failure from a worker as ExecutionException, which
				// fails the test.
				run.get();
			}
		} finally {
			pool.shutdown();
		}
	}
}
