/*
 * Builds a 256-entry indexed palette for seal images, computed once when the class loads, from the
 * red seal colour.
 */
package com.valvotra.seal.graphics;

import esign.utils.constant.type.Color;

import java.awt.image.IndexColorModel;

/**
 * 绘图工具
 */
public class GraphicsTool
{
    /**
     * 印章调色板：下标0全透明，下标i为透明度i的印章颜色（抗锯齿边缘的各级透明度）。
     * 各项RGB取该透明度的印章颜色叠在白底上的颜色，使各项颜色互不相同：按RGB查找调色板时印章颜色落在不透明的一端，
     * 忽略透明度显示时在白底上颜色不变
     */
    public static final IndexColorModel CM_SEAL = sealColorModel(Color.RED.getAwtColor());

    private static IndexColorModel sealColorModel(java.awt.Color color)
    {
        byte[] r = new byte[256];
        byte[] g = new byte[256];
        byte[] b = new byte[256];
        byte[] a = new byte[256];
        for (int i = 0; i < 256; i++)
        {
            r[i] = (byte) blend(color.getRed(), i);
            g[i] = (byte) blend(color.getGreen(), i);
            b[i] = (byte) blend(color.getBlue(), i);
            a[i] = (byte) i;
        }
        // Eight-bit indices with a separate alpha array, so entry i carries alpha i and the
        // blended colour for that alpha.
        return new IndexColorModel(8, 256, r, g, b, a);
    }

    // 分量以透明度alpha叠在白底上的值
    private static int blend(int component, int alpha)
    {
        // Example: the red component 255 stays 255 at any alpha; the green component 0 at alpha
        // 128 gives 255 - 255*128/255 = 127. At alpha 0 every component is 255, which is white.
        return 255 - (255 - component) * alpha / 255;
    }
}
