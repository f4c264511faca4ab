/*
 * Builds an official seal image from an OfficialSealData bean through createSealImage, the only
 * public entry. If both name and rune are empty, the seal is rendered from a template that the
 * shared loader picks by firm-name length. Otherwise a creator looked up by firm name fills in the
 * fields and exports the image. Either way, OVAL seals are then resized by fixed width and height
 * ratios into an indexed-colour image.
 */
package com.valvotra.seal.template.tools;

import com.valvotra.seal.graphics.GraphicsTool;
import com.valvotra.seal.graphics.seal.OfficialSealCentral;
import com.valvotra.seal.graphics.seal.OfficialSealParam;
import com.valvotra.seal.template.bean.OfficialSealData;
import com.valvotra.seal.template.creater.GraphicsOfficialSeal;
import com.valvotra.seal.template.creater.OfficialSealTemplate;
import com.valvotra.seal.template.creater.SealConstant;
import com.valvotra.seal.template.creater.SealImageCreater;
import com.valvotra.seal.template.loader.OfficialSealTemplatePolicyLoader;
import com.valvotra.seal.template.type.OfficialImageType;

import esign.utils.exception.ErrorsDiscriptor;
import esign.utils.exception.SuperException;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 印章模板引擎构建印章图片工厂
 */
public class SealImageFactory
{

    private static final Logger logger = LoggerFactory.getLogger(SealImageFactory.class);

    /**
     * One loader is shared by every call and is built once in the static block; renderOfficialSeal
     * calls loadDefault on it before each select.
     */
    private static OfficialSealTemplatePolicyLoader templateLoader;

    // 椭圆章的宽高缩放比例
    private static final double OVAL_WIDTH_RATIO = 1.125;
    /**
     * Example: a 200x200 render becomes 225x150, since 200*1.125=225 and 200*0.75=150; the int
     * casts in createSealImage drop any fraction.
     */
    private static final double OVAL_HEIGHT_RATIO = 0.75;


    static
    {
        templateLoader = new OfficialSealTemplatePolicyLoader();
    }

    /**
     * 生成印章
     * @param dataBean
     * @return
     * @throws SuperException 
     */
    public static BufferedImage createSealImage(OfficialSealData dataBean)
            throws SuperException
    {
        BufferedImage sealImage;
        // StringUtils.isEmpty treats null like an empty string, so the length-based template path
        // runs only when name and rune are both absent; a name or a rune alone sends the bean to
        // the creator path.
        if (StringUtils.isEmpty(dataBean.getName()) && StringUtils.isEmpty(dataBean.getRune()))
            sealImage = renderOfficialSeal(dataBean);
        else
            sealImage = createTemplateImage(dataBean);
        // The type() strings are compared case-sensitively here, while the STAR checks further
        // down ignore case; every type other than OVAL keeps the rendered size.
        if (dataBean.getSealType().type().equals(OfficialImageType.OVAL.type()))
        {
            int destWidth = (int) (sealImage.getWidth() * OVAL_WIDTH_RATIO);
            int destHeight = (int) (sealImage.getHeight() * OVAL_HEIGHT_RATIO);
            sealImage = scaleImage(sealImage, destWidth, destHeight);
        }
        return sealImage;
    }

    /**
     * 按名称长度选择模板渲染公章
     * @param dataBean
     * @return
     * @throws SuperException 
     */
    private static BufferedImage renderOfficialSeal(OfficialSealData dataBean) throws SuperException
    {

        templateLoader.loadDefault();
        // The template is chosen by the number of chars in the firm name, so the firm must be
        // non-null before any drawing starts.
        OfficialSealTemplate template = templateLoader.select(dataBean.getFirm().length());

        GraphicsOfficialSeal creater = new GraphicsOfficialSeal(template);
        OfficialSealParam param = new OfficialSealParam();
        param.setColor(dataBean.getColor());

        // 星形章才绘制中心五角星
        param.setCentral(dataBean.getSealType().type().equalsIgnoreCase(OfficialImageType.STAR.type()) ? OfficialSealCentral.STAR_DRAW
                : null);
        param.setFirm(dataBean.getFirm());
        param.setRune(dataBean.getRune());
        param.setName(dataBean.getName());

        return creater.render(param).image();
    }

    /**
     * create template image.
     *
     * @param dataBean
     * @return
     * @throws SuperException 
     */
    private static BufferedImage createTemplateImage(OfficialSealData dataBean)
            throws SuperException
    {
        SealImageCreater creater;

        try
        {
            // Everything from the creator lookup to the export sits inside this try, so runtime
            // errors are also logged and rethrown as CREATE_SEAL_IMAGE_FAILED.
            creater = SealConstant.getSealImageCreaterByName(dataBean.getFirm());

            creater.setFirm(dataBean.getFirm());

            creater.setName(dataBean.getName());

            // The creator takes a plain string flag: "star" for STAR types, compared ignoring
            // case, and "none" for every other type, OVAL included.
            creater.setSealType(
                    dataBean.getSealType().type().equalsIgnoreCase(OfficialImageType.STAR.type()) ? "star" : 
                    "none");

            creater.setRune(dataBean.getRune());
            
            creater.setGlobalColor(dataBean.getColor());

            try
            {
                return creater.export2img();
            }
            catch (IOException e)
            {
                logger.error("create template image failed.", e);
                throw ErrorsDiscriptor.CREATE_SEAL_IMAGE_FAILED.wrap(e);
            }
        }
        catch (Throwable e)
        {
            logger.error("create template image failed.", e);
            throw ErrorsDiscriptor.CREATE_SEAL_IMAGE_FAILED.wrap(e);
        }
    }

    /**
     * 缩放图片
     *
     */
    private static BufferedImage scaleImage(BufferedImage source, int destWidth, int destHeight)
    {
        // The target uses the indexed colour model GraphicsTool.CM_SEAL, so scaled pixels are
        // mapped to that palette when they are drawn.
        BufferedImage thumb = new BufferedImage(destWidth, destHeight, BufferedImage.TYPE_BYTE_INDEXED,
                GraphicsTool.CM_SEAL);
        Graphics2D g = thumb.createGraphics();
        // Area averaging blends the source pixels while resampling; drawing at 0,0 at exactly the
        // target size fills the whole new image.
        Image scaleImage = source.getScaledInstance(destWidth, destHeight, Image.SCALE_AREA_AVERAGING);
        g.drawImage(scaleImage, 0, 0, null);
        // Releases the graphics context before the finished image is returned.
        g.dispose();
        return thumb;
    }
}
