/*
 * Groups one signature found in a PDF: its SignatureDetail, its CertInfo, the seal's name and
 * base64 image, and the signing reason. The element constructor fills all of these from child
 * elements of a single XML signature element through XmlUtil.getElementText. The child tag names
 * read there are therefore the format this class expects. The no-argument constructor leaves every
 * field null for callers that fill the record through the setters.
 */
package com.valvotra.bean.sign;

import com.valvotra.utils.StringUtil;
import com.valvotra.utils.XmlUtil;

import org.w3c.dom.Element;

/**
 * pdf的签名记录
 * 
 * 
 */
public class SignatureRecord {

    private SignatureDetail signInfo;
    private CertInfo certInfo;
    private String sealName;
    private String sealB64;
    private String reason;

    public SignatureRecord() {
    }

    /**
     * For a null element the constructor returns before creating the sub-objects, so signInfo,
     * certInfo and the other fields all stay null.
     */
    public SignatureRecord(Element signatureElement) {
        if (null == signatureElement) {
            return;
        }
        this.signInfo = new SignatureDetail();

        signInfo.setSignatureName(XmlUtil.getElementText(signatureElement, "name"));
        // The modify and verify children must hold integer text. Anything Integer.parseInt cannot
        // read throws NumberFormatException and aborts construction of the record.
        signInfo.setModify(Integer.parseInt(XmlUtil.getElementText(signatureElement, "modify")));
        signInfo.setVerify(Integer.parseInt(XmlUtil.getElementText(signatureElement, "verify")));
        signInfo.setSignDate(XmlUtil.getElementText(signatureElement, "signDate"));
        signInfo.setTimeStamper(XmlUtil.getElementText(signatureElement, "timeStamper"));
        signInfo.setTimeFrom(XmlUtil.getElementText(signatureElement, "timeFrom"));

        // The CertInfo setters filter some input: issuer and validity dates given as null or the
        // text "null" are skipped and stay null.
        this.certInfo = new CertInfo();
        certInfo.setCn(XmlUtil.getElementText(signatureElement, "certcn"));
        certInfo.setCertBase64(XmlUtil.getElementText(signatureElement, "certBase64")); // base64
                                                                                        // 二进制，可以为null
        certInfo.setSn(XmlUtil.getElementText(signatureElement, "certsn"));
        certInfo.setZeroizeSn(XmlUtil.getElementText(signatureElement, "zeroizeSn"));
        certInfo.setValidSDate(XmlUtil.getElementText(signatureElement, "certSDate"));
        certInfo.setValidEDate(XmlUtil.getElementText(signatureElement, "certEDate"));
        // The signReason child is read twice: here only its certPolicy parameter sets the policy,
        // and below the full text is stored as the reason.
        certInfo.setPolicyFromReason(XmlUtil.getElementText(signatureElement, "signReason"));
        certInfo.setIssuer(XmlUtil.getElementText(signatureElement, "certIssuer"));

        signInfo.setHash(XmlUtil.getElementText(signatureElement, "hash"));
        signInfo.setDocHash(XmlUtil.getElementText(signatureElement, "docHash"));
        // sealName and sealB64 become empty strings when missing, whereas the reason is stored
        // exactly as returned, possibly null.
        setSealName(XmlUtil.getElementText(signatureElement, "sealName"));
        setReason(XmlUtil.getElementText(signatureElement, "signReason"));
        setSealB64(XmlUtil.getElementText(signatureElement, "sealB64")); // base64
                                                                         // 二进制，可以为null
    }

    /**
     * 签名信息
     * 
     * @return signInfo
     */
    public final SignatureDetail getSignInfo() {
        return signInfo;
    }

    /**
     * 签名信息
     * 
     * @param signInfo
     */
    public final void setSignInfo(SignatureDetail signInfo) {
        this.signInfo = signInfo;
    }

    /**
     * 证书信息
     * 
     * @return certInfo
     */
    public final CertInfo getCertInfo() {
        return certInfo;
    }

    /**
     * 证书信息
     * 
     * @param certInfo
     */
    public final void setCertInfo(CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    /**
     * 印章名称
     * 
     * @return sealName
     */
    public final String getSealName() {
        return sealName;
    }

    /**
     * 印章名称
     * 
     * @param sealName
     */
    public final void setSealName(String sealName) {
        // A sealName rejected by StringUtil.isNull is replaced by an empty string, so once set the
        // getter never yields null.
        if (!StringUtil.isNull(sealName)) {
            this.sealName = sealName;
        } else {
            this.sealName = "";
        }

    }

    /**
     * 印章图片的base64编码
     * 
     * @return sealb64
     */
    public final String getSealB64() {
        return sealB64;
    }

    /**
     * 印章图片的base64编码
     * 
     * @param sealB64
     */
    public final void setSealB64(String sealB64) {
        // Missing seal image data is stored as an empty string rather than null, matching
        // setSealName.
        if (!StringUtil.isNull(sealB64)) {
            this.sealB64 = sealB64;
        } else {
            this.sealB64 = "";
        }
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
