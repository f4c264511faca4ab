/*
 * An immutable set of pixel sizes for one seal layout, plus the firm arc in degrees. The policy
 * loader builds the instances, and GraphicsOfficialSeal reads each value through its getter while
 * drawing.
 */
package com.valvotra.seal.template.creater;

/**
 * 企业印章模板：一种版式的尺寸（像素），角度单位为度
 */
public class OfficialSealTemplate
{
    // 图片边长
    private final int imageSize;

    // 外圈线宽
    private final int ringWidth;

    // 环绕文字字号
    private final int firmFontSize;

    // 环绕文字所占圆弧
    private final int firmArc;

    // 五角星外接圆直径
    private final int starSize;

    // 横向文字号
    private final int nameFontSize;

    // 下弦文字号
    private final int runeFontSize;

    /**
     * Values are stored as given with no checks, so the ring, star and fonts must fit inside
     * imageSize for the seal to stay within the image.
     */
    public OfficialSealTemplate(int imageSize, int ringWidth, int firmFontSize, int firmArc, int starSize,
            int nameFontSize, int runeFontSize)
    {
        this.imageSize = imageSize;
        this.ringWidth = ringWidth;
        this.firmFontSize = firmFontSize;
        // Kept in degrees and converted to radians at draw time.
        this.firmArc = firmArc;
        // A diameter; drawStar halves it to get the outer radius.
        this.starSize = starSize;
        this.nameFontSize = nameFontSize;
        this.runeFontSize = runeFontSize;
    }

    public int getImageSize()
    {
        return imageSize;
    }

    public int getRingWidth()
    {
        return ringWidth;
    }

    public int getFirmFontSize()
    {
        return firmFontSize;
    }

    public int getFirmArc()
    {
        return firmArc;
    }

    public int getStarSize()
    {
        return starSize;
    }

    public int getNameFontSize()
    {
        return nameFontSize;
    }

    public int getRuneFontSize()
    {
        return runeFontSize;
    }
}
