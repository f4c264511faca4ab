/*
 * Entry point that loads the shared template policy on first use and returns a seal creator whose
 * template matches the firm's length.
 */
package com.valvotra.seal.template.creater;

import com.valvotra.seal.template.loader.OfficialSealTemplatePolicyLoader;

import esign.utils.exception.SuperException;

/**
 * 模板印章生成器入口
 */
public class SealConstant
{
    private static final OfficialSealTemplatePolicyLoader templateLoader = new OfficialSealTemplatePolicyLoader();

    /**
     * 按名称长度选定模板，返回该名称的印章生成器
     * @param firm
     * @return
     * @throws SuperException 
     */
    public static SealImageCreater getSealImageCreaterByName(String firm) throws SuperException
    {
        // Only the first call builds the map; later calls return at once. firm must be non-null,
        // since its length is read.
        templateLoader.loadDefault();
        return new SealImageCreater(templateLoader.select(firm.length()));
    }
}
