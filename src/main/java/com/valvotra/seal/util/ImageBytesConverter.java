/*
 * Encodes a BufferedImage into an in-memory byte array in the named ImageIO format. An IOException
 * is logged and then reported as IMAGE_PROCESS_FAILED carrying only its message.
 */
package com.valvotra.seal.util;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 图片转字节数组
 */
public class ImageBytesConverter
{
    private static final Logger logger = LoggerFactory.getLogger(ImageBytesConverter.class);
    
    public static byte[] imageToBytes(String imageFormat, BufferedImage sealImg) throws SuperException
    {
        ByteArrayOutputStream bytOs = new ByteArrayOutputStream();
        try
        {
            // When no writer supports imageFormat, ImageIO.write returns false and writes nothing,
            // and the array returned below is then empty.
            ImageIO.write(sealImg, imageFormat, bytOs);
            return bytOs.toByteArray();
        }
        catch (IOException e)
        {
            logger.error("convert buffed image data exception. ", e);
            throw ErrorsDiscriptor.IMAGE_PROCESS_FAILED.withMessage(e.getMessage());
        }
    }

}
