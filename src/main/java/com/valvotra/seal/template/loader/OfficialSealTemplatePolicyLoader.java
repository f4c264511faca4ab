/*
 * Maps a firm's length to a seal template through a sorted map keyed by each band's upper length
 * bound. loadDefault fills the map once and has to run before select, which picks the entry with
 * the smallest key at or above the length.
 */
package com.valvotra.seal.template.loader;

import com.valvotra.seal.template.creater.OfficialSealTemplate;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.util.TreeMap;

/**
 * 企业印章模板策略：按名称字数区间选择模板
 */
public class OfficialSealTemplatePolicyLoader
{
    /**
     * The longest firm accepted. It is also the last key, so ceilingEntry finds an entry for every
     * length from 1 up to it.
     */
    private static final int MAX_FIRM_LENGTH = 60;

    // 区间最大字数 -> 模板
    private TreeMap<Integer, OfficialSealTemplate> policy;

    /**
     * 加载默认策略，只加载一次
     */
    public synchronized void loadDefault()
    {
        // Together with synchronized, this check builds the map only once, even when first calls
        // overlap.
        if (policy != null)
            return;
        TreeMap<Integer, OfficialSealTemplate> templates = new TreeMap<Integer, OfficialSealTemplate>();
        // 图片边长, 外圈线宽, 环绕文字号, 环绕弧度, 五角星直径, 横向文字号, 下弦文字号
        templates.put(5, new OfficialSealTemplate(300, 10, 44, 150, 96, 28, 18));
        // Bands 1-5 through 21-25 use 300px images; 26-40 uses 400px and 41-60 uses 480px. Longer
        // bands get smaller firm fonts and wider arcs.
        templates.put(10, new OfficialSealTemplate(300, 10, 40, 210, 92, 26, 18));
        templates.put(15, new OfficialSealTemplate(300, 10, 34, 240, 88, 24, 16));
        templates.put(20, new OfficialSealTemplate(300, 10, 28, 260, 80, 22, 16));
        templates.put(25, new OfficialSealTemplate(300, 10, 24, 270, 72, 20, 14));
        templates.put(40, new OfficialSealTemplate(400, 10, 20, 300, 90, 24, 16));
        templates.put(MAX_FIRM_LENGTH, new OfficialSealTemplate(480, 10, 18, 320, 100, 26, 18));
        // Assigned only after the map is complete.
        policy = templates;
    }

    /**
     * 按名称字数选择模板
     * @param length
     * @return
     * @throws SuperException 
     */
    public OfficialSealTemplate select(int length) throws SuperException
    {
        if (length < 1)
            throw ErrorsDiscriptor.ERROR_830003.newException();
        if (length > MAX_FIRM_LENGTH)
            throw ErrorsDiscriptor.ERROR_830006.newException();
        // Example: length 12 gives key 15, length 5 gives 5 itself, and length 26 gives 40.
        return policy.ceilingEntry(length).getValue();
    }
}
