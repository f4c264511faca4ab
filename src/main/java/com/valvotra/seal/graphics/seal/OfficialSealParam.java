/*
 * Carries the inputs of one official seal render: its colour, an optional centre pattern, and
 * three text lines, filled in by the creator just before drawing.
 */
package com.valvotra.seal.graphics.seal;

import esign.utils.constant.type.Color;

/**
 * 企业印章绘制参数
 */
public class OfficialSealParam
{
    /**
     * Must be set, because render calls getAwtColor on it.
     */
    private Color color;

    // 中心图案，为空时不绘制
    private OfficialSealCentral central;

    /**
     * Required, because render reads its length without a null check.
     */
    private String firm;

    /**
     * Null or empty leaves out the horizontal line.
     */
    private String name;

    /**
     * Null or empty leaves out the text along the lower arc.
     */
    private String rune;

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public OfficialSealCentral getCentral()
    {
        return central;
    }

    public void setCentral(OfficialSealCentral central)
    {
        this.central = central;
    }

    public String getFirm()
    {
        return firm;
    }

    public void setFirm(String firm)
    {
        this.firm = firm;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getRune()
    {
        return rune;
    }

    public void setRune(String rune)
    {
        this.rune = rune;
    }
}
