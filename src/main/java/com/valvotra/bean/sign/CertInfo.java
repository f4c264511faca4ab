/*
 * Holds one signature's certificate details as plain strings: subject, serial numbers, issuer,
 * validity dates, policy and the encoded certificate. The issuer and validity-date setters ignore
 * null and the literal text "null", so the earlier value is kept. The policy can only change
 * through a certPolicy parameter parsed out of a reason string; otherwise it keeps its default.
 */
package com.valvotra.bean.sign;

import com.valvotra.utils.StringUtil;

/**
 * CertInfo object
 * 
 */
public class CertInfo {

	private String zeroizeSn;
	private String cn;
	private String sn;
	private String issuer;
	/**
	 * Default policy, kept whenever setPolicyFromReason finds no usable certPolicy parameter.
	 */
	private String policy = "COMMON";
	private String certBase64;
	/**
	 * 证书有效期开始日期
	 */
	private String validSDate;

	/**
	 * 证书有效期结束日期
	 */
	private String validEDate;
	
	public String getZeroizeSn() {
		return zeroizeSn;
	}
	
	public void setZeroizeSn(String zeroizeSn) {
		this.zeroizeSn = zeroizeSn;
	}

	/**
	 * 证书主体
	 * 
	 * @return cn
	 */
	public final String getCn() {
		return cn;
	}

	/**
	 * 证书主体
	 * 
	 * @param cn
	 */
	public final void setCn(String cn) {
		this.cn = cn;
	}

	/**
	 * 证书序列号
	 * 
	 * @return sn
	 */
	public final String getSn() {
		return sn;
	}

	/**
	 * 证书序列号
	 * 
	 * @param sn
	 */
	public final void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * 证书签发者
	 * 
	 * @return issuer
	 */
	public final String getIssuer() {
		return issuer;
	}

	/**
	 * 证书签发者
	 * 
	 * @param issuer
	 */
	public final void setIssuer(String issuer) {
		// Null and the four-letter text "null" are both ignored, so the field keeps its previous
		// value, which is null on a new object.
		if (null != issuer && !StringUtil.isEqual(issuer, "null")) {
			this.issuer = issuer;
		}
	}

	/**
	 * 证书有效期开始日期
	 * 
	 * @return validSDate
	 */
	public final String getValidSDate() {
		return validSDate;
	}

	/**
	 * 证书有效期开始日期
	 * 
	 * @param validSDate
	 */
	public final void setValidSDate(String validSDate) {
		if (null != validSDate && !StringUtil.isEqual(validSDate, "null")) {
			this.validSDate = validSDate;
		}
	}

	/**
	 * 证书有效期结束日期
	 * 
	 * @return validEDate
	 */
	public final String getValidEDate() {
		return validEDate;
	}

	/**
	 * 证书有效期结束日期
	 * 
	 * @param validEDate
	 */
	public final void setValidEDate(String validEDate) {
		if (null != validEDate && !StringUtil.isEqual(validEDate, "null")) {
			this.validEDate = validEDate;
		}
	}
	
	public String getPolicy() {
		return policy;
	}
	
	/**
	 * Reads the certPolicy parameter from the reason text through StringUtil.getParam. Either an
	 * empty reason or a missing parameter returns early and leaves the current policy untouched.
	 */
	public void setPolicyFromReason(String reason) {
		if (StringUtil.isNull(reason)) {
			return;
		}

		String p = StringUtil.getParam(reason, "certPolicy");
		if (StringUtil.isNull(p)) {
			return;
		}

		this.policy = p;
	}

	public String getCertBase64() {
		return certBase64;
	}

	public void setCertBase64(String certBase64) {
		this.certBase64 = certBase64;
	}
	
}
