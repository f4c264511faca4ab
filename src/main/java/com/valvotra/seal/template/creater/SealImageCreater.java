/*
 * Collects the seal text, the centre choice and the colour through setters. export2img then copies
 * them into render parameters and draws with the template fixed at construction. Setters may be
 * called in any order before export2img, and each export draws a fresh image.
 */
package com.valvotra.seal.template.creater;

import com.valvotra.seal.graphics.seal.OfficialSealCentral;
import com.valvotra.seal.graphics.seal.OfficialSealParam;

import esign.utils.constant.type.Color;
import esign.utils.exception.SuperException;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * 模板印章生成器，由SealConstant按名称长度选定模板
 */
public class SealImageCreater
{
    private final OfficialSealTemplate template;

    private String firm;

    private String name;

    private String rune;

    // "star"绘制五角星，"none"不绘制
    private String sealType;

    private Color globalColor;

    /**
     * Package-private, so callers outside this package get instances from SealConstant.
     */
    SealImageCreater(OfficialSealTemplate template)
    {
        this.template = template;
    }

    public void setFirm(String firm)
    {
        this.firm = firm;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setRune(String rune)
    {
        this.rune = rune;
    }

    public void setSealType(String sealType)
    {
        this.sealType = sealType;
    }

    public void setGlobalColor(Color globalColor)
    {
        this.globalColor = globalColor;
    }

    /**
     * 生成印章图片
     * @return
     * @throws IOException
     * @throws SuperException 
     */
    public BufferedImage export2img() throws IOException, SuperException
    {
        OfficialSealParam param = new OfficialSealParam();
        param.setColor(globalColor);
        // Any value other than "star", including null or "oval", leaves the star out.
        param.setCentral("star".equals(sealType) ? OfficialSealCentral.STAR_DRAW : null);
        // Must have been set, because render reads its length; the same length chose the template.
        param.setFirm(firm);
        param.setName(name);
        param.setRune(rune);
        // Each call uses a new renderer, and the length checks in render throw SuperException out
        // of this method.
        return new GraphicsOfficialSeal(template).render(param).image();
    }
}
