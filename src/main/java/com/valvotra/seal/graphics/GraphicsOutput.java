/*
 * Holds the image a seal render produces; image() returns the same instance passed to the
 * constructor.
 */
package com.valvotra.seal.graphics;

import java.awt.image.BufferedImage;

/**
 * 绘制结果
 */
public class GraphicsOutput
{
    private final BufferedImage image;

    public GraphicsOutput(BufferedImage image)
    {
        this.image = image;
    }

    public BufferedImage image()
    {
        return image;
    }
}
