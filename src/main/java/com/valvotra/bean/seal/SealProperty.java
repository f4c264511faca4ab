/*
 * Reads the PropertyInfo child of a SealInfo element into type, name, cert and an optional
 * creation date. SealDocument calls parse, and SealParser later takes the name from here as the
 * seal name.
 */
package com.valvotra.bean.seal;

import com.valvotra.utils.XmlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;

public class SealProperty {
    private String type;
    private String name;
    private String cert;
    private Date createDate;
    private Date validStart;
    private Date validEnd;
    /**
     * Both formatters belong to one instance, and SimpleDateFormat keeps mutable state, so one
     * SealProperty must not be parsed from two threads at once.
     */
    private final SimpleDateFormat dashFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat slashFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getValidStart() {
        return validStart;
    }

    public void setValidStart(Date validStart) {
        this.validStart = validStart;
    }

    public Date getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(Date validEnd) {
        this.validEnd = validEnd;
    }

    /**
     * Returns 0 when type, name and cert are present, 2 when PropertyInfo or any of them is
     * missing, and 1 on an unexpected exception.
     */
    public int parse(Element sealInfo) {
        try {
            Element propertyInfo = XmlUtil.getElement(sealInfo, "PropertyInfo");
            if (propertyInfo == null) {
                return 2;
            }
            Element element = XmlUtil.getElement(propertyInfo, "type");
            if (element == null) {
                return 2;
            }
            this.type = element.getTextContent();
            element = XmlUtil.getElement(propertyInfo, "name");
            if (element == null) {
                return 2;
            }
            this.name = element.getTextContent();
            element = XmlUtil.getElement(propertyInfo, "cert");
            if (element == null) {
                return 2;
            }
            this.cert = element.getTextContent();
            // createDate is optional: a missing element, or text that fits neither pattern, leaves
            // the field unchanged, and parse still returns 0.
            element = XmlUtil.getElement(propertyInfo, "createDate");
            if (element != null) {
                try {
                    // Tries the dash pattern first. Text with slashes between the date parts fails
                    // it and falls through to the slash pattern.
                    this.createDate = dashFormat.parse(element.getTextContent());
                } catch (Exception e) {
                    try {
                        this.createDate = slashFormat.parse(element.getTextContent());
                    } catch (Exception err) {
                        //ignore err
                    }
                }
            }

            return 0;
        } catch (Exception e) {
        }
        return 1;
    }
}
