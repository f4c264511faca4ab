/*
 * Names the two stamp layouts and their strings. Stamp compares only against RECTANGLE's string,
 * so any other value is laid out as a square.
 */
package com.valvotra.seal.template.type;

/**
 * 图章类型
 */
public enum StampType
{
    /**
     * 方章：字按格排列在方框内
     */
    SQUARE("square"),

    /**
     * 长方章：字排成一行在长方框内
     */
    RECTANGLE("rectangle");

    private final String type;

    private StampType(String type)
    {
        this.type = type;
    }

    public String type()
    {
        return type;
    }
}
