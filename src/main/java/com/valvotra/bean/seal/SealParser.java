/*
 * Decodes a Base64 seal string to UTF-8 XML and passes the root to SealHeader, SealDocument and
 * SignInfo in turn, stopping at the first failure.
 */
package com.valvotra.bean.seal;

import com.valvotra.utils.XmlUtil;

import java.util.Base64;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SealParser {
    private SealHeader header = new SealHeader();
    private SealDocument sealInfo = new SealDocument();
    private SignInfo signInfo = new SignInfo();
    private String sealData;

    public SealDocument getSealInfo() {
        return sealInfo;
    }

    public String getSealName(){
        return sealName;
    }
    public String getSealId(){
        return sealId;
    }
    private String sealId;
    private String sealName;
    public String getSealData() {
        return sealData;
    }

    public int parse(String sealData) {
        try {
            // The MIME decoder ignores line breaks and other characters outside the Base64
            // alphabet, so wrapped input still decodes.
            byte[] sealByte = Base64.getMimeDecoder().decode(sealData);
            Document doc = XmlUtil.parseStringToXML(new String(sealByte, "UTF8"));
            Element root = doc.getDocumentElement();
            // Any nonzero sub-parser code becomes 2, 3 or 4 by stage, and exceptions from decoding
            // or XML parsing end in 9.
            if (this.header.parse(root) > 0) {
                return 2;
            }
            if (this.sealInfo.parse(root) > 0) {
                return 3;
            }

            if (this.signInfo.parse(root) > 0) {
                return 4;
            }

            // These are set only after every stage succeeds, so a failed parse leaves them at
            // their earlier values.
            this.sealData = sealData;
            this.sealId = this.sealInfo.getEsId();
            this.sealName = this.sealInfo.getProperty().getName();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 9;
    }
}
