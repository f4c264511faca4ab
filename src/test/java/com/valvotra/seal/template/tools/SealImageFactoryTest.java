/*
 * Tests SealImageFactory.createSealImage on red official seal data. Pixels are sampled by region:
 * the ring, centre and firm text must carry ink, the corners must be transparent, the name row
 * must appear only when a name is given, and an oval is checked for its proportions. It also
 * checks that ink survives a PNG round trip and that over-long input is refused with specific
 * SuperException codes.
 */
package com.valvotra.seal.template.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valvotra.seal.template.bean.OfficialSealData;
import com.valvotra.seal.template.type.OfficialImageType;
import com.valvotra.seal.util.ImageBytesConverter;

import esign.utils.constant.type.Color;
import esign.utils.exception.SuperException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class SealImageFactoryTest
{
    private static final String FIRM = "星海贸易商行";

    /**
     * Always red; firm, name, rune and shape come from the caller, and rule violations surface as
     * SuperException.
     */
    private static BufferedImage seal(String firm, String name, String rune, OfficialImageType type)
            throws SuperException
    {
        OfficialSealData data = new OfficialSealData();
        data.setFirm(firm);
        data.setName(name);
        data.setRune(rune);
        data.setColor(Color.RED);
        data.setSealType(type);
        return SealImageFactory.createSealImage(data);
    }

    // 区域内是否有（近乎）不透明的红色像素
    private static boolean ink(BufferedImage image, double x0, double y0, double x1, double y1)
    {
        // Bounds are fractions of the size and both ends are included, so ink(image, 0.5, 0.5,
        // 0.5, 0.5) on a 200-pixel-wide image tests the single pixel at x=100.
        int w = image.getWidth(), h = image.getHeight();
        for (int y = (int) (y0 * h); y <= (int) (y1 * h); y++)
            for (int x = (int) (x0 * w); x <= (int) (x1 * w); x++)
            {
                java.awt.Color c = new java.awt.Color(image.getRGB(x, y), true);
                // Red must be exactly 255, alpha above 200, and green and blue below 60, so faint
                // anti-aliased edges do not count.
                if (c.getAlpha() > 200 && c.getRed() == 255 && c.getGreen() < 60 && c.getBlue() < 60)
                    return true;
            }
        return false;
    }

    @Test
    public void starSealIsDrawnAndEncodes() throws Exception
    {
        BufferedImage star = seal(FIRM, null, null, OfficialImageType.STAR);
        int w = star.getWidth(), h = star.getHeight();
        // A single pixel at top centre, 3% down, which falls on the outer ring.
        assertTrue("ring", ink(star, 0.5, 0.03, 0.5, 0.03));
        assertTrue("centre", ink(star, 0.5, 0.5, 0.5, 0.5));
        assertTrue("firm", ink(star, 0.34, 0.1, 0.66, 0.25));
        // The top byte of an ARGB value is alpha, so each corner outside the round seal must be
        // fully transparent.
        for (int[] c : new int[][] { { 0, 0 }, { w - 1, 0 }, { 0, h - 1 }, { w - 1, h - 1 } })
            assertEquals(0, star.getRGB(c[0], c[1]) >>> 24);

        BufferedImage withText = seal(FIRM, "合同专用章", "1234567890", OfficialImageType.STAR);
        assertTrue("name", ink(withText, 0.3, 0.7, 0.7, 0.75));
        // The same band is blank on the seal drawn without name or rune, so the ink found there
        // comes from the name.
        assertFalse(ink(star, 0.3, 0.7, 0.7, 0.75));

        BufferedImage oval = seal(FIRM, null, null, OfficialImageType.OVAL);
        // The oval is 1.125 times as wide and 0.75 times as high as the star seal; a 160-pixel
        // star would give a 180 by 120 oval.
        assertEquals((int) (w * 1.125), oval.getWidth());
        assertEquals((int) (h * 0.75), oval.getHeight());
        assertTrue(ink(oval, 0.34, 0, 0.66, 0.1));

        // Encodes as PNG and decodes again; size and ink must survive, so alpha and colour are
        // kept.
        byte[] png = ImageBytesConverter.imageToBytes("png", oval);
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(png));
        assertEquals(oval.getWidth(), read.getWidth());
        assertTrue(ink(read, 0.34, 0, 0.66, 0.1));
    }

    @Test
    public void rulesGiveTheirCodes()
    {
        // 带横向文走模板生成器，不带时按名称长度选模板
        assertCode(830008, FIRM, "合同专用章合同专用", null);
        // A firm of 61 copies of one character, made by replacing the NULs of a 61-char array.
        assertCode(830006, new String(new char[61]).replace('\0', '星'), null, null);
    }

    /**
     * fail() throws AssertionError, which the SuperException catch does not take, so a call that
     * does not throw fails the test.
     */
    private static void assertCode(int code, String firm, String name, String rune)
    {
        try
        {
            seal(firm, name, rune, OfficialImageType.STAR);
            fail();
        }
        catch (SuperException e)
        {
            assertEquals(code, e.getCode());
        }
    }
}
