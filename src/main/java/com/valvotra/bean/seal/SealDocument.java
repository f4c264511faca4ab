/*
 * Reads the SealInfo element under a seal's XML root into an esID string plus a SealProperty and a
 * SealPicture. Both of those are created up front and refilled on each parse. parse returns 0 on
 * success, 2 for a missing SealInfo or esID, 3 or 4 when the property or picture step fails, and 1
 * on an exception.
 */
package com.valvotra.bean.seal;

import com.valvotra.utils.XmlUtil;

import org.w3c.dom.Element;

public class SealDocument {
    private String esId;
    private SealProperty property = new SealProperty();
    private SealPicture picture = new SealPicture();
    private String reservedText;

    public String getEsId() {
        return esId;
    }

    public SealProperty getProperty() {
        return property;
    }


    public SealPicture getPicture() {
        return picture;
    }

    public int parse(Element root) {
        try {
            Element sealInfo = XmlUtil.getElement(root, "SealInfo");
            if (sealInfo == null) {
                return 2;
            }
            Element element = XmlUtil.getElement(sealInfo, "esID");
            if (element == null) {
                return 2;
            }
            // esId is kept even if a later step fails, so a nonzero result can leave values partly
            // filled.
            this.esId = element.getTextContent();

            if (this.property.parse(sealInfo) > 0) {
                return 3;
            }
            if (this.picture.parse(sealInfo) > 0) {
                return 4;
            }

            return 0;
        } catch (Exception e) {
        }
        return 1;
    }

}
