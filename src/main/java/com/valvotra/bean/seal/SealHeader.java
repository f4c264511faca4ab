/*
 * Reads the ID, version and Vid children of the Header element into fields, in that order.
 */
package com.valvotra.bean.seal;

import com.valvotra.utils.XmlUtil;

import org.w3c.dom.Element;

public class SealHeader {
    private String id;
    private String version;
    private String vid;
    private int headerStatus;

    /**
     * Returns 0 when all three children are found, 2 when Header or any child is missing, and 1 if
     * an exception escapes. Values read before a missing child stay set.
     */
    public int parse(Element root) {
        try {
            Element header = XmlUtil.getElement(root, "Header");
            if (header == null) {
                return 2;
            }
            Element element = XmlUtil.getElement(header, "ID");
            if (element == null) {
                return 2;
            }
            this.id = element.getTextContent();
            element = XmlUtil.getElement(header, "version");
            if (element == null) {
                return 2;
            }
            this.version = element.getTextContent();
            element = XmlUtil.getElement(header, "Vid");
            if (element == null) {
                return 2;
            }
            this.vid = element.getTextContent();

            return 0;
        } catch (Exception e) {
        }
        return 1;
    }
}
