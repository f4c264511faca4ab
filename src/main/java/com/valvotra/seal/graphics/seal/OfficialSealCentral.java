package com.valvotra.seal.graphics.seal;

/**
 * 企业印章中心图案
 */
public enum OfficialSealCentral
{
    // 五角星
    STAR_DRAW
}
