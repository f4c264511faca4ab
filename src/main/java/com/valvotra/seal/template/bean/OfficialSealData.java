/*
 * Getter-and-setter holder for an official seal's three text lines, its colour and its seal type;
 * each field is set on its own.
 */
package com.valvotra.seal.template.bean;

import com.valvotra.seal.template.type.OfficialImageType;

import esign.utils.constant.type.Color;

/**
 * 企业印章数据
 */
public class OfficialSealData
{
    // 环绕文字（企业名称）
    private String firm;

    // 横向文
    private String name;

    // 下弦文
    private String rune;

    /**
     * The colour the seal is drawn in; the Color enum defines only RED.
     */
    private Color color;

    /**
     * One of OfficialImageType, whose strings are "star" and "oval"; SealImageCreater takes the
     * kind as a string and draws the star only for "star".
     */
    private OfficialImageType sealType;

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

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public OfficialImageType getSealType()
    {
        return sealType;
    }

    public void setSealType(OfficialImageType sealType)
    {
        this.sealType = sealType;
    }
}
