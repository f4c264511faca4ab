/*
 * Draws an official seal on a transparent square ARGB image sized by the template: an outer ring,
 * text spread over the upper arc, an optional five-point star, an optional horizontal line below
 * centre and optional text along the lower arc. render first checks the text lengths, then sets
 * antialiasing and a single colour on one Graphics2D that every draw helper shares. Each helper
 * sets its own font, and the arc helpers restore the transform after each character, so no
 * rotation carries into later parts. Sizes come from the template, while margins and gaps come
 * from the constants here.
 */
package com.valvotra.seal.template.creater;

import com.valvotra.seal.graphics.GraphicsOutput;
import com.valvotra.seal.graphics.seal.OfficialSealCentral;
import com.valvotra.seal.graphics.seal.OfficialSealParam;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import org.apache.commons.lang.StringUtils;

/**
 * 按模板绘制企业印章：外圈、环绕文字、五角星、横向文、下弦文
 */
public class GraphicsOfficialSeal
{
    // JDK逻辑字体，安装中文字体后可显示中文
    private static final String FONT_NAME = "Serif";

    // 外圈与图片边缘的留白
    private static final int MARGIN = 4;

    // 文字与外圈的间距
    private static final int TEXT_GAP = 6;

    // 带横向文或下弦文时环绕文字的最大字数
    private static final int MAX_FIRM_WITH_TEXT = 25;

    /**
     * Checked only when a horizontal line is given.
     */
    private static final int MAX_NAME_LENGTH = 8;

    private static final int MAX_RUNE_LENGTH = 15;

    private final OfficialSealTemplate template;

    public GraphicsOfficialSeal(OfficialSealTemplate template)
    {
        this.template = template;
    }

    /**
     * 在透明背景上绘制印章
     * @param param
     * @return
     * @throws SuperException 
     */
    public GraphicsOutput render(OfficialSealParam param) throws SuperException
    {
        // Null and empty both count as absent, so those parts are neither length-checked nor
        // drawn.
        boolean hasName = !StringUtils.isEmpty(param.getName());
        boolean hasRune = !StringUtils.isEmpty(param.getRune());
        // The firm is read without a null check, so it must be set. It may run past 25 characters
        // only when neither of the other lines is drawn.
        if (param.getFirm().length() > MAX_FIRM_WITH_TEXT && (hasName || hasRune))
            throw ErrorsDiscriptor.ERROR_830007.newException();
        if (hasName && param.getName().length() > MAX_NAME_LENGTH)
            throw ErrorsDiscriptor.ERROR_830008.newException();
        if (hasRune && param.getRune().length() > MAX_RUNE_LENGTH)
            throw ErrorsDiscriptor.ERROR_830009.newException();

        int size = template.getImageSize();
        // A new ARGB image starts fully transparent, so only the drawn pixels show.
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Pure stroke control keeps the ring on its exact fractional coordinates instead of
        // snapping it to pixels.
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Every part is drawn in this one colour, and the colour must be set.
        g.setColor(param.getColor().getAwtColor());

        double center = size / 2.0;
        int ringWidth = template.getRingWidth();
        // 外圈中线半径与内沿半径
        double ringRadius = center - MARGIN - ringWidth / 2.0;
        // Example with the 300px templates and ringWidth 10: center is 150, ringRadius is 150 - 4
        // - 5 = 141 and inner is 136, so the ring's outer edge sits 4px from the image edge.
        double inner = ringRadius - ringWidth / 2.0;

        // A stroke is centred on its path, so a width of ringWidth around ringRadius covers the
        // band from inner out to ringRadius + ringWidth/2.
        g.setStroke(new BasicStroke(ringWidth));
        g.draw(new Ellipse2D.Double(center - ringRadius, center - ringRadius, ringRadius * 2, ringRadius * 2));

        // The firm is drawn on every seal; the star, the name and the rune follow only when
        // present.
        drawFirm(g, param.getFirm(), center, inner);
        if (param.getCentral() == OfficialSealCentral.STAR_DRAW)
            drawStar(g, center);
        if (hasName)
            drawName(g, param.getName(), center, inner);
        if (hasRune)
            drawRune(g, param.getRune(), center, inner);
        g.dispose();
        return new GraphicsOutput(image);
    }

    /**
     * 环绕文字沿上弧均匀排布，每个字旋转至朝向圆心
     */
    private void drawFirm(Graphics2D g, String firm, double center, double inner)
    {
        g.setFont(new Font(FONT_NAME, Font.PLAIN, template.getFirmFontSize()));
        FontMetrics fm = g.getFontMetrics();
        double arc = Math.toRadians(template.getFirmArc());
        // Example: a 10-character firm on the 210-degree template gets 21 degrees per character.
        double step = arc / firm.length();
        // 字的上沿贴近外圈，中文字形上沿约在基线上方0.88个字号
        float baseline = (float) (center - inner + TEXT_GAP + template.getFirmFontSize() * 0.88);
        // Each character is drawn upright at the top of the circle and then rotated into place.
        // With center 150, inner 136 and font size 44, the baseline is 14 + 6 + 38.72 = 58.72.
        for (int i = 0; i < firm.length(); i++)
        {
            String c = firm.substring(i, i + 1);
            // Saving and restoring the transform for each character keeps the rotations from
            // adding up.
            AffineTransform old = g.getTransform();
            // A positive angle turns clockwise on screen. The first character sits half a step
            // after -arc/2 and the last half a step before arc/2, so the text is centred over the
            // top and reads left to right.
            g.rotate(-arc / 2 + step * (i + 0.5), center, center);
            // Centres the glyph on the vertical axis before the rotation applies.
            g.drawString(c, (float) (center - fm.stringWidth(c) / 2.0), baseline);
            g.setTransform(old);
        }
    }

    /**
     * 中心实心五角星，尖角朝上
     */
    private void drawStar(Graphics2D g, double center)
    {
        // outer is the circumscribed radius; the ratio 0.382 places the inner vertices as in a
        // regular pentagram.
        double outer = template.getStarSize() / 2.0;
        double innerRadius = outer * 0.382;
        Path2D.Double star = new Path2D.Double();
        // Ten vertices alternate between the outer and inner radius every 36 degrees, starting at
        // -90 degrees, which points straight up because y grows downward.
        for (int i = 0; i < 10; i++)
        {
            double r = i % 2 == 0 ? outer : innerRadius;
            double angle = Math.toRadians(-90 + i * 36);
            double x = center + r * Math.cos(angle);
            double y = center + r * Math.sin(angle);
            if (i == 0)
                star.moveTo(x, y);
            else
                star.lineTo(x, y);
        }
        star.closePath();
        g.fill(star);
    }

    /**
     * 横向文水平居中于圆心下方
     */
    private void drawName(Graphics2D g, String name, double center, double inner)
    {
        g.setFont(new Font(FONT_NAME, Font.PLAIN, template.getNameFontSize()));
        FontMetrics fm = g.getFontMetrics();
        // The baseline sits 0.55 of the inner radius below centre; with inner 136 and center 150
        // that is y = 224.8.
        float baseline = (float) (center + inner * 0.55);
        g.drawString(name, (float) (center - fm.stringWidth(name) / 2.0), baseline);
    }

    /**
     * 下弦文沿下弧自左向右排布，字头朝向圆心
     */
    private void drawRune(Graphics2D g, String rune, double center, double inner)
    {
        int fontSize = template.getRuneFontSize();
        g.setFont(new Font(FONT_NAME, Font.PLAIN, fontSize));
        FontMetrics fm = g.getFontMetrics();
        // The baseline circle lies inside the ring by the gap plus the font's descent, so
        // descenders stop short of the ring.
        double radius = inner - TEXT_GAP - fm.getDescent();
        // Each character takes its width plus 20% of the font size; total is the arc length of the
        // whole text along radius.
        double spacing = fontSize * 0.2;
        double[] widths = new double[rune.length()];
        double total = 0;
        for (int i = 0; i < rune.length(); i++)
        {
            widths[i] = fm.stringWidth(rune.substring(i, i + 1)) + spacing;
            total += widths[i];
        }
        double offset = 0;
        for (int i = 0; i < rune.length(); i++)
        {
            String c = rune.substring(i, i + 1);
            AffineTransform old = g.getTransform();
            // The angle is the arc distance from the text's middle to this character's centre,
            // divided by the radius. The glyph is drawn upright at the bottom point, and a
            // positive angle swings it to the left. Example: three characters 20 wide each give
            // angles 20/r, 0 and -20/r, so the middle one sits at the bottom and the text reads
            // left to right with its heads toward the centre.
            g.rotate((total / 2 - offset - widths[i] / 2) / radius, center, center);
            g.drawString(c, (float) (center - fm.stringWidth(c) / 2.0), (float) (center + radius));
            g.setTransform(old);
            offset += widths[i];
        }
    }
}
