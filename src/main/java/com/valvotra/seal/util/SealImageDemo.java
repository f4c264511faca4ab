/*
 * Command-line entry that builds a red STAR seal from up to three optional arguments and writes it
 * out as a PNG. Argument 0 replaces a built-in firm name, argument 1 sets the name and argument 2
 * sets the rune; empty arguments are ignored. Passing a name or a rune sends SealImageFactory down
 * its creator path, while leaving both out uses the length-based template.
 */
package com.valvotra.seal.util;

import com.valvotra.seal.template.bean.OfficialSealData;
import com.valvotra.seal.template.tools.SealImageFactory;
import com.valvotra.seal.template.type.OfficialImageType;

import esign.utils.constant.type.Color;
import esign.utils.exception.SuperException;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;

/**
 * 生成示例印章图片，参数依次为名称、横向文、下弦文
 */
public class SealImageDemo
{
    public static void main(String args[])
    {
        // Headless mode is set before the first GraphicsEnvironment lookup so that AWT drawing
        // works without a display; the printed class name shows which environment was loaded.
        System.setProperty("java.awt.headless", "true");
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        System.out.println(env.getClass().getCanonicalName());
        
        OfficialSealData data = new OfficialSealData();
        String firmName = "星海贸易商行";
        if(args.length > 0 && !StringUtils.isEmpty(args[0]))
        {
            firmName = args[0]; 
        }
        data.setFirm(firmName);
        if(args.length > 1 && !StringUtils.isEmpty(args[1]))
        {
            data.setName(args[1]);
        }
        if(args.length > 2 && !StringUtils.isEmpty(args[2]))
        {
            data.setRune(args[2]); 
        }
        
        data.setColor(Color.RED);
        data.setSealType(OfficialImageType.STAR);
        
        try
        {
            BufferedImage image = SealImageFactory.createSealImage(data);
            // Output goes to a fixed absolute path, and an existing file there is overwritten.
            String imagePath = "e:\\out.png";
            System.out.println(imagePath);
            File imageFile = new File(imagePath);
            if (!imageFile.exists())
            {
                imageFile.createNewFile();
            }
            ImageIO.write(image, "PNG", imageFile);
            System.out.println("success");
        }
        catch (IOException e)
        {
            System.out.println(e);
        }
        catch (SuperException e)
        {
            System.out.println(e);
        }
    }
}
