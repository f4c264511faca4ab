/*
 * Holds a certificate summary as plain strings: subject and issuer names, serial numbers, validity
 * dates, policy text and the Base64 form. Nothing is parsed or checked, so the dates keep whatever
 * format the caller stored. SealBean holds one of these as its cert.
 */
package com.valvotra.bean;

/**
 * 证书信息
 */

public class CertInfo {
    /**
     * 用户名
     */
	private String cn;
    /**
     * 证书序列号
     */
	private String sn;
    /**
     * 完整序列号
     */
	private String zeroizeSn;
    /**
     * 证书起始日期
     */
	private String startDate;
    /**
     * 证书结束日期
     */
	private String endDate;
    /**
     * 证书签发机构
     */
	private String issuerCN;


	/**
	 * 证书策略
	 */
	private String certPolicy;

	private String certBase64;

	public String getCn() {
		return cn;
	}
	/**
	 * Returns this so calls can chain, but only the cn, sn, date and issuerCN setters do so;
	 * setZeroizeSn, setCertPolicy and setCertBase64 return void and must end a chain.
	 */
	public CertInfo setCn(String cn) {
		this.cn = cn;
		return this;
	}
	public String getSn() {
		return sn;
	}
	public CertInfo setSn(String sn) {
		this.sn = sn;
		return this;
	}
	public String getStartDate() {
		return startDate;
	}
	public CertInfo setStartDate(String startDate) {
		this.startDate = startDate;
		return this;
	}
	public String getEndDate() {
		return endDate;
	}
	public CertInfo setEndDate(String endDate) {
		this.endDate = endDate;
		return this;
	}

	public String getIssuerCN() {
		return issuerCN;
	}
	public CertInfo setIssuerCN(String issuerCN) {
		this.issuerCN = issuerCN;
		return this;
	}

	public String getZeroizeSn() {
		return zeroizeSn;
	}

	public void setZeroizeSn(String zeroizeSn) {
		this.zeroizeSn = zeroizeSn;
	}

	public String getCertPolicy() {
		return certPolicy;
	}

	public void setCertPolicy(String certPolicy) {
		this.certPolicy = certPolicy;
	}

	public String getCertBase64() {
		return certBase64;
	}

	public void setCertBase64(String certBase64) {
		this.certBase64 = certBase64;
	}
}
