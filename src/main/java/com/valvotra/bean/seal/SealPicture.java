/*
 * Reads a seal picture's type, data, width and height from the picture child of a SealInfo
 * element. SealDocument calls parse and treats any nonzero result as a failure.
 */
package com.valvotra.bean.seal;

import com.valvotra.utils.XmlUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * 印章图片信息
 */
public class SealPicture {
    /**
     * 印章图片类型
     */
    private String type;

    /**
     * 印章图片data
     */
    private String data;

    /**
     * 印章图片宽
     */
    private float width;

    /**
     * 印章图片高
     */
    private float height;
    private static final Logger logger = LoggerFactory.getLogger(SealPicture.class);

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return this.data;
    }

    /**
     * Returns 0 when all four children are present, 2 when the picture element or any child is
     * missing, and 1 when an exception is thrown. The fields are assigned one by one, so a failure
     * can leave the earlier ones updated.
     */
    public int parse(Element sealInfo) {
        try {
            Element pictureInfo = XmlUtil.getElement(sealInfo, "PictrueInfo");
            if (pictureInfo == null) {
                return 2;
            }
            Element element = XmlUtil.getElement(pictureInfo, "type");
            if (element == null) {
                return 2;
            }
            this.type = element.getTextContent();
            element = XmlUtil.getElement(pictureInfo, "data");
            if (element == null) {
                return 2;
            }
            this.data = element.getTextContent();
            element = XmlUtil.getElement(pictureInfo, "width");
            if (element == null) {
                return 2;
            }
            // A non-numeric width throws NumberFormatException, which is caught below as code 1
            // rather than 2. A value such as "120.5" becomes 120.5f, and Float.parseFloat ignores
            // surrounding whitespace.
            this.width = Float.parseFloat(element.getTextContent());
            element = XmlUtil.getElement(pictureInfo, "height");
            if (element == null) {
                return 2;
            }
            this.height = Float.parseFloat(element.getTextContent());

            return 0;
        } catch (Exception e) {
        }
        return 1;
    }
}
