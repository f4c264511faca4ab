/*
 * Carries the state of one signature: its name, the validate and modify flags, time fields, hash,
 * file digest and sign date. The two booleans start false and the strings start null until a
 * setter runs, so an unfilled bean reads as not validated and not modified.
 */
package com.valvotra.bean;

/**
 * Signature信息
 */
public class SignatureBean {
    /**
     * 签章名称
     */
	private String signatureName;
    /**
     * 是否校验
     */
	private boolean validate;
    /**
     * 是否修改
     */
	private boolean modify;
	private String timeFrom;
	private String timeStamper;
    /**
     * 签名hash
     */
	private String hash;
    /**
     * 文件digest
     */
	private String fileDigest;
    /**
     * 签名日期
     */
	private String signDate;
	public String getSignatureName() {
		return signatureName;
	}
	public void setSignatureName(String signatureName) {
		this.signatureName = signatureName;
	}
	/**
	 * The boolean getters use the is prefix, so bean tools see these properties as validate and
	 * modify.
	 */
	public boolean isValidate() {
		return validate;
	}
	public void setValidate(boolean validate) {
		this.validate = validate;
	}
	public String getTimeFrom() {
		return timeFrom;
	}
	public void setTimeFrom(String timeFrom) {
		this.timeFrom = timeFrom;
	}
	/**
	 * The sign date is kept as a string, and no format is imposed here.
	 */
	public String getSignDate() {
		return signDate;
	}
	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}
	public boolean isModify() {
		return modify;
	}
	public void setModify(boolean modify) {
		this.modify = modify;
	}
	public String getHash() {
		return hash;
	}
	public void setHash(String hash) {
		this.hash = hash;
	}
	public String getFileDigest() {
		return fileDigest;
	}
	public void setFileDigest(String fileDigest) {
		this.fileDigest = fileDigest;
	}
	public String getTimeStamper() {
		return timeStamper;
	}
	public void setTimeStamper(String timeStamper) {
		this.timeStamper = timeStamper;
	}

}
