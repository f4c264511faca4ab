/*
 * Draws a stamp on a transparent ARGB image: a rounded border in one colour, with each character
 * filled as a glyph outline stretched to fill its cell. createImage sizes the image from the
 * character count and the type, hands out the characters column by column, and calls drawChar to
 * scale each glyph's logical bounds to its cell. createStream encodes the result as PNG bytes in
 * memory.
 */
package com.valvotra.seal.template.tools;

import com.valvotra.seal.template.type.StampType;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * 图章绘制：边框内排字
 */
public class Stamp
{

    // 每格字的边长
    private static final int CELL = 100;

    // 边框线宽
    private static final int BORDER = 12;

    // 边框到字的留白
    private static final int PADDING = 8;

    /**
     * The distance from the image edge to the first cell.
     */
    private static final int INSET = BORDER + PADDING;

    /**
     * 绘制图章：方章的字从右到左按列排成方格，长方章的字从左到右排成一行
     * @param chars 逐个字符
     * @param type 图章类型，取值同 StampType.type()
     * @param color 颜色
     * @return 透明底的图章图片
     */
    public BufferedImage createImage(String[] chars, String type, Color color)
    {
        // Any type other than "rectangle", including null, is laid out as a square.
        boolean rectangle = StampType.RECTANGLE.type().equals(type);
        // Example: 5 characters on a square stamp give cols = rows = ceil(sqrt 5) = 3 and a
        // 340x340 image (3*100 + 40). On a rectangle they give 5 columns and a 540x140 image.
        int cols = rectangle ? chars.length : (int) Math.ceil(Math.sqrt(chars.length));
        int rows = rectangle ? 1 : cols;
        int width = cols * CELL + 2 * INSET;
        int height = rows * CELL + 2 * INSET;

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);

        g.setStroke(new BasicStroke(BORDER));
        // The stroke is centred on its path, so an inset of half the border keeps the full width
        // inside the image; the corner arcs are twice the border across.
        g.draw(new RoundRectangle2D.Double(BORDER / 2.0, BORDER / 2.0, width - BORDER, height - BORDER, BORDER * 2,
                BORDER * 2));

        // The size only sets the outline's detail, since drawChar rescales every glyph to its
        // cell.
        Font font = new Font(Font.SERIF, Font.BOLD, CELL);
        int index = 0;
        // count gives the earlier columns the fewer characters. For 5 characters in 3 columns it
        // is 5/3 - 0 = 1, 10/3 - 5/3 = 2 and 15/3 - 10/3 = 2, summing to the character count. A
        // rectangle gets 1 per column.
        for (int col = 0; col < cols; col++)
        {
            // 字数不能排满时，前面的列少排字，字拉长占满整列
            int count = chars.length * (col + 1) / cols - chars.length * col / cols;
            // On square stamps column 0 sits at the right, so the text reads right to left; on
            // rectangles it reads left to right.
            double x = INSET + (rectangle ? col : cols - 1 - col) * CELL;
            // A column's full height is shared among its characters, so a lone character in a
            // 3-row stamp is drawn 300px tall.
            double cellHeight = (double) rows * CELL / count;
            for (int row = 0; row < count; row++)
            {
                drawChar(g, font, chars[index++], x, INSET + row * cellHeight, CELL, cellHeight);
            }
        }
        g.dispose();
        return image;
    }

    /**
     * 绘制图章，返回PNG图片流
     * @param content 图章文字
     * @param type 图章类型，取值同 StampType.type()
     * @param color 颜色
     * @return PNG图片流
     * @throws IOException
     */
    public InputStream createStream(String content, String type, Color color) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // split("") gives one element per char, so each char gets its own cell.
        ImageIO.write(createImage(content.split(""), type, color), "png", out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * 把字的排版框缩放到格子内绘制
     */
    private static void drawChar(Graphics2D g, Font font, String ch, double x, double y, double w, double h)
    {
        // Logical bounds cover the advance width and the ascent plus descent, not just the inked
        // shape, so the glyph keeps its usual spacing inside the cell.
        GlyphVector glyphs = font.createGlyphVector(g.getFontRenderContext(), ch);
        Rectangle2D bounds = glyphs.getLogicalBounds();
        AffineTransform at = new AffineTransform();
        // The transforms apply last to first: move the bounds' origin to zero, scale by cell size
        // over bounds size, then shift to the cell's corner.
        at.translate(x, y);
        at.scale(w / bounds.getWidth(), h / bounds.getHeight());
        at.translate(-bounds.getX(), -bounds.getY());
        g.fill(at.createTransformedShape(glyphs.getOutline()));
    }
}
