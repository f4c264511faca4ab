/*
 * Names the two official seal kinds and the string each is known by, which type() returns.
 */
package com.valvotra.seal.template.type;

/**
 * 企业印章类型
 */
public enum OfficialImageType
{
    // 圆形章，中心五角星
    STAR("star"),
    // 椭圆章，无五角星
    OVAL("oval");

    private final String type;

    private OfficialImageType(String type)
    {
        this.type = type;
    }

    public String type()
    {
        return type;
    }
}
