/*
 * Carries the per-signature results read from a PDF: the field name, verification and modification
 * flags as ints, the signing time and what it was taken from, the time stamper, and two hash
 * strings. Two static helpers pull the CN value out of an X509 certificate's issuer or subject
 * distinguished name by plain string slicing.
 */
package com.valvotra.bean.sign;

import com.valvotra.utils.StringUtil;

import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

/**
 * 签名详细信息
 * 
 * 
 */
public class SignatureDetail {
    /**
     * Shared formatter with a 24-hour pattern; nothing in this class uses it.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String signatureName;
    /**
     * BeanConverter reads this as a flag. A value of 1 means verified, and 0 also makes it report
     * the document as modified.
     */
    private int verify;
    /**
     * BeanConverter treats only a value of 1 as modified.
     */
    private int modify;
    private String timeFrom;
    private String signDate;
    private String timeStamper;
    private String hash;
    private String docHash;
    
    public String getDocHash() {
		return docHash;
	}
    
    public void setDocHash(String docHash) {
		this.docHash = docHash;
	}

    /**
     * 签名时间是依据哪个时间确定的
     * 
     * @return
     */
    public final String getTimeFrom() {
        return timeFrom;
    }

    /**
     * 签名时间是依据哪个时间确定的
     * 
     * @param timeFrom
     */
    public final void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public final int getModify() {
        return modify;
    }

    public final void setModify(int modify) {
        this.modify = modify;
    }

    /**
     * 签名域名称
     * 
     * @return signatureName
     */
    public final String getSignatureName() {
        return signatureName;
    }

    /**
     * 签名域名称
     * 
     * @param signatureName
     */
    public final void setSignatureName(String signatureName) {
        // A name that StringUtil.isNull rejects is stored as an empty string, so after this call
        // the getter does not return null.
        if (!StringUtil.isNull(signatureName)) {
            this.signatureName = signatureName;
        } else {
            this.signatureName = "";
        }
    }

    public int getVerify() {
        return verify;
    }

    /**
     * 签名验证结构
     * 
     * @param verify
     */
    public final void setVerify(int verify) {
        this.verify = verify;
    }

    public final void setCertValidity(String certSDate, String certEDate) {
        // does nothing; the validity dates are not stored here
    }

    /**
     * 签名到书那个时间
     * 
     * @return signDateStr
     */
    public final String getSignDate() {
        return signDate;
    }

    /**
     * 签名到书时间
     * 
     * @param signDate
     */
    public final void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * Returns the whole issuer DN when it contains no CN=. Otherwise it cuts from the first CN=
     * and keeps the text up to the next comma. For example, "CN=Root CA, O=Example" gives "Root
     * CA", and "O=Example, CN=Root CA" also gives "Root CA" because no comma follows.
     */
    public static String extractIssuerCn(X509Certificate cert) {
        String issuer = cert.getIssuerDN().toString();
        if (issuer.indexOf("CN=") < 0) {
            return issuer;
        }
        issuer = issuer.substring(issuer.indexOf("CN="));
        // After the cut the text starts with CN=, so a comma found here is always past index 0 and
        // marks the end of the CN value.
        if (issuer.indexOf(",") > 0) {
            issuer = issuer.substring(issuer.indexOf("CN=") + "CN=".length(), issuer.indexOf(","));
        } else {
            issuer = issuer.substring(issuer.indexOf("CN=") + "CN=".length());
        }
        return issuer;
    }

    /**
     * Same slicing as extractIssuerCn but with no CN= check. A subject DN without CN= makes
     * indexOf return -1, and substring(-1) throws StringIndexOutOfBoundsException.
     */
    public static String extractSubjectCn(X509Certificate cert) {
        String subject = cert.getSubjectDN().toString();
        subject = subject.substring(subject.indexOf("CN="));
        if (subject.indexOf(",") > 0) {
            subject =
                    subject.substring(subject.indexOf("CN=") + "CN=".length(), subject.indexOf(","));
        } else {
            subject = subject.substring(subject.indexOf("CN=") + "CN=".length());
        }
        return subject;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTimeStamper() {
        return timeStamper;
    }

    public void setTimeStamper(String timeStamper) {
        this.timeStamper = timeStamper;
    }
}
