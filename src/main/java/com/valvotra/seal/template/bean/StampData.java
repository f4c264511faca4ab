/*
 * Holder for a stamp's text, its layout type and its colour, each set through a plain setter.
 */
package com.valvotra.seal.template.bean;

import com.valvotra.seal.template.type.StampType;

import esign.utils.constant.type.Color;

/**
 * 图章数据
 */
public class StampData
{

    private String content;

    /**
     * SQUARE lays the characters out in a grid and RECTANGLE in one row.
     */
    private StampType stampType;

    /**
     * Only RED exists; its AWT colour is reached through getAwtColor.
     */
    private Color color;

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public StampType getStampType()
    {
        return stampType;
    }

    public void setStampType(StampType stampType)
    {
        this.stampType = stampType;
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
