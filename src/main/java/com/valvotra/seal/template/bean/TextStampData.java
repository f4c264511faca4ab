/*
 * Holder for stamp text, with the layout given as a string rather than the enum, plus a colour.
 */
package com.valvotra.seal.template.bean;

import esign.utils.constant.type.Color;

/**
 * 逐字图章数据
 */
public class TextStampData
{

    /**
     * Drawn one character per cell.
     */
    private String text;

    /**
     * 图章类型，取值同 StampType.type()
     */
    private String type;

    /**
     * Stamp.createImage takes a java.awt.Color, which is reached through getAwtColor.
     */
    private Color color;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }
}
