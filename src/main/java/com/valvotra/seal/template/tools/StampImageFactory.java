/*
 * Turns stamp data into BufferedImages, using a new Stamp for each call. createStampImage asks
 * Stamp for a stream built from the content, the type string and the AWT colour, then decodes that
 * stream with ImageIO. createTextStampImage passes the trimmed text, split into single characters,
 * straight to Stamp.createImage.
 */
package com.valvotra.seal.template.tools;

import com.valvotra.seal.template.bean.StampData;
import com.valvotra.seal.template.bean.TextStampData;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 图章图片工厂
 */
public class StampImageFactory
{

    private static final Logger logger = LoggerFactory.getLogger(StampImageFactory.class);

    /**
     * 生成图章图片
     * @param sealData 图章数据
     * @return
     * @throws SuperException
     */
    public static BufferedImage createStampImage(StampData sealData)
            throws SuperException
    {
        Stamp stamp = new Stamp();
        try
        {
            InputStream in = stamp.createStream(sealData.getContent(), sealData.getStampType().type(), sealData.getColor().getAwtColor());
            // ImageIO.read returns null instead of throwing when no registered reader recognises
            // the stream, so callers can get null here.
            return ImageIO.read(in);
        }
        catch (IOException e)
        {
            logger.error("create stamp failed.", e);
            // Only the IOException message goes into the IMAGE_PROCESS_FAILED error; the full
            // stack trace goes only to the log.
            throw ErrorsDiscriptor.IMAGE_PROCESS_FAILED.withMessage(e.getMessage());
        }
    }

    /**
     * 按文字逐字生成图章图片
     * @param sealData
     * @return
     */
    public static BufferedImage createTextStampImage(TextStampData sealData)
    {
        Stamp stamp = new Stamp();
        // split("") gives one string per char, so "AB" becomes ["A","B"]; trimming first keeps
        // leading and trailing whitespace from becoming blank cells.
        return stamp.createImage(sealData.getText().trim().split(""), sealData.getType(), sealData.getColor().getAwtColor());
    }

}
