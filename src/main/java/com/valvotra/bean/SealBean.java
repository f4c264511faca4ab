/*
 * Groups one seal's name, data and reason with its CertInfo and SignatureBean, and
 * SignatureListResult returns a list of these. The setters keep the objects passed in, so later
 * changes to a CertInfo or SignatureBean show through this bean.
 */
package com.valvotra.bean;

/**
 * 印章信息
 */
public class SealBean {
    /**
     * 印章名称
     */
	private String sealName;
    /**
     * 印章data
     */
	private String sealData;
    /**
     * 证书信息
     */
	private CertInfo cert;
    /**
     * 印章signature
     */
	private SignatureBean signature;
    /**
     * 印章SealReason
     */
	private String sealReason;

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}

	public String getSealData() {
		return sealData;
	}

	public void setSealData(String sealData) {
		this.sealData = sealData;
	}

	public CertInfo getCert() {
		return cert;
	}

	public void setCert(CertInfo cert) {
		this.cert = cert;
	}

	public SignatureBean getSignature() {
		return signature;
	}

	/**
	 * Stays null until set, so a caller reading getSignature().isValidate() must check for null
	 * first.
	 */
	public void setSignature(SignatureBean signature) {
		this.signature = signature;
	}

	public String getSealReason() {
		return sealReason;
	}

	public void setSealReason(String sealReason) {
		this.sealReason = sealReason;
	}
}
