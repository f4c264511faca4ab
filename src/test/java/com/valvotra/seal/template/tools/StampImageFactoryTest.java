/*
 * Tests the square stamp and the one-row text stamp against one layout shared by both: transparent
 * outside the rounded corner, solid ink 4 pixels in from every edge, a transparent one-pixel ring
 * 16 pixels in, enough ink inside that ring, and output that encodes as PNG.
 */
package com.valvotra.seal.template.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvotra.seal.template.bean.StampData;
import com.valvotra.seal.template.bean.TextStampData;
import com.valvotra.seal.template.type.StampType;
import com.valvotra.seal.util.ImageBytesConverter;

import esign.utils.constant.type.Color;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

public class StampImageFactoryTest
{

    /**
     * Opaque red in ARGB, compared with exact equality, so the border and text must be drawn
     * without blending.
     */
    private static final int RED = 0xFFFF0000;

    @Test
    public void squareStampHasInkInsideBorder() throws Exception
    {
        StampData data = new StampData();
        data.setContent("张三丰印");
        data.setStampType(StampType.SQUARE);
        data.setColor(Color.RED);
        BufferedImage image = StampImageFactory.createStampImage(data);
        assertEquals(image.getWidth(), image.getHeight());
        checkStamp(image);
    }

    @Test
    public void textStampIsOneRowInsideBorder() throws Exception
    {
        TextStampData data = new TextStampData();
        // Padded with spaces; the stamp must still pass the same border and gap checks.
        data.setText(" 王小明 ");
        data.setType(StampType.RECTANGLE.type());
        data.setColor(Color.RED);
        BufferedImage image = StampImageFactory.createTextStampImage(data);
        // Wider than twice its height means the text was laid out in one row.
        assertTrue(image.getWidth() > 2 * image.getHeight());
        checkStamp(image);
    }

    private static void checkStamp(BufferedImage image) throws Exception
    {
        int w = image.getWidth();
        int h = image.getHeight();
        // 圆角外透明，四边是印色
        assertEquals(0, image.getRGB(0, 0) >>> 24);
        // h - 5 and w - 5 are 4 pixels in from the bottom and right, matching the 4 used at the
        // top and left.
        assertEquals(RED, image.getRGB(w / 2, 4));
        assertEquals(RED, image.getRGB(w / 2, h - 5));
        assertEquals(RED, image.getRGB(4, h / 2));
        assertEquals(RED, image.getRGB(w - 5, h / 2));
        // 边框内有一圈留白，留白内有字
        int ink = 0;
        for (int x = 16; x < w - 16; x++)
        {
            for (int y = 16; y < h - 16; y++)
            {
                // Only the one-pixel ring at offset 16 is required to be empty; w - 17 is 16
                // pixels in from the right.
                boolean gap = x == 16 || y == 16 || x == w - 17 || y == h - 17;
                if (gap)
                    assertEquals(0, image.getRGB(x, y) >>> 24);
                else if (image.getRGB(x, y) == RED)
                    ink++;
            }
        }
        // Ink must cover over a tenth of (w - 40) * (h - 40); for a 200 by 200 stamp that is more
        // than 2560 red pixels.
        assertTrue(ink > (w - 40) * (h - 40) / 10);

        byte[] png = ImageBytesConverter.imageToBytes("png", image);
        // The first 8 bytes must be the standard PNG signature.
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 }, Arrays.copyOf(png, 8));
    }
}
