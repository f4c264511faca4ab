/*
 * Reads the SignInfo element under a seal's XML root. cert, signatureAlgorithm and signData are
 * required, and signDate is optional. SealParser runs this step last, after the header and the
 * seal info.
 */
package com.valvotra.bean.seal;

import com.valvotra.utils.XmlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;

public class SignInfo {
    private String cert;
    private String signatureAlgorithm;
    private String signData;
    private Date signDate;
    private final SimpleDateFormat dashFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Returns 0 on success, 2 when SignInfo or a required child is missing, and 1 on an exception.
     */
    public int parse(Element root) {
        try {
            Element signInfo = XmlUtil.getElement(root, "SignInfo");
            if (signInfo == null) {
                return 2;
            }
            Element element = XmlUtil.getElement(signInfo, "cert");
            if (element == null) {
                return 2;
            }
            this.cert = element.getTextContent();
            element = XmlUtil.getElement(signInfo, "signatureAlgorithm");
            if (element == null) {
                return 2;
            }
            this.signatureAlgorithm = element.getTextContent();
            element = XmlUtil.getElement(signInfo, "signData");
            if (element == null) {
                return 2;
            }
            this.signData = element.getTextContent();

            element = XmlUtil.getElement(signInfo, "signDate");
            if (element != null) {
                // Only the dash pattern is tried, and its ParseException is not caught here, so a
                // signDate in any other format makes the whole parse return 1.
                this.signDate = dashFormat.parse(element.getTextContent());
            }

            return 0;
        } catch (Exception e) {
        }
        return 1;
    }
}
