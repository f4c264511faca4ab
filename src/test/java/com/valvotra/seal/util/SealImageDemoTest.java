/*
 * Runs SealImageDemo.main with firm, name and rune, captures what it prints, and expects output
 * ending in "success" and a PNG at a fixed path holding at least one seal-coloured pixel.
 */
package com.valvotra.seal.util;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class SealImageDemoTest {

	@Test
	public void demoPrintsSuccessAndWritesTheSeal() throws Exception {
		File out = new File("e:\\out.png");
		// Cleared first, so a file left by an earlier run cannot make the test pass.
		out.delete();
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, even if main throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			SealImageDemo.main(new String[] { "星海贸易商行", "合同专用章", "1234567890" });
		} finally {
			System.setOut(stdout);
		}
		try {
			assertTrue(printed.toString("UTF-8").trim().endsWith("success"));
			BufferedImage image = ImageIO.read(out);
			boolean red = false;
			for (int y = 0; y < image.getHeight() && !red; y++)
				for (int x = 0; x < image.getWidth() && !red; x++) {
					java.awt.Color c = new java.awt.Color(image.getRGB(x, y), true);
					// The loops stop at the first pixel that is opaque and mostly red.
					red = c.getAlpha() > 200 && c.getRed() > 200 && c.getGreen() < 60 && c.getBlue() < 60;
				}
			assertTrue("seal-coloured pixels", red);
		} finally {
			out.delete();
		}
	}
}
