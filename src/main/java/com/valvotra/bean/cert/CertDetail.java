/*
 * Holds one certificate's details as separate fields: version, subject and issuer name parts,
 * serial number, validity window, key usage, algorithms, public key and extension values. No
 * method parses or checks anything: each setter stores its argument and each getter returns the
 * field as it is. Only algorithm starts with a value, "RSA", and every other field reads null
 * until set. startTime and endTime are Date objects, and every other field is a String.
 */
package com.valvotra.bean.cert;

import java.util.Date;

/**
 * 证书信息
 */
public class CertDetail {
    /**
     * 加密算法
     */
    String algorithm = "RSA";
    /**
     * 当前版本
     */
    String version;
    /**
     * 持有者_标识名
     */
    String subject;
    /**
     * 公用名
     */
    String subjectCn;
    /**
     * 国家
     */
    String subjectC;
    /**
     * 组织信息
     */
    String subjectO;
    /**
     * 本地
     */
    String subjectL;
    /**
     * 州省
     */
    String subjectS;
    /**
     * 常用名
     */
    String subjectGivenName;
    /**
     * 电子邮箱
     */
    String subjectEmail;
    /**
     * 部门信息
     */
    String subjectOu;
    /**
     * 联系电话
     */
    String subjectPhone;
    /**
     * 证书序列号
     */
    String serialNumber;
    /**
     * 发行者
     */
    String issue;
    /**
     * 发行者_公用名
     */
    String issueCn;
    /**
     * 发行者_国家
     */
    String issueC;
    /**
     * 发行者_组织信息
     */
    String issueO;
    /**
     * 发行者_本地
     */
    String issueL;
    /**
     * 发行者_州省
     */
    String issueS;
    /**
     * 发行者_常用名
     */
    String issueGivenName;
    /**
     * 发行者_电子邮箱
     */
    String issueEmail;
    /**
     * 发行者_部门信息
     */
    String issueOu;
    /**
     * 有效期开始
     */
    Date startTime;
    /**
     * 有效期结束
     */
    Date endTime;
    /**
     * 密钥用法
     */
    String keyUsage;
    /**
     * 签名算法
     */
    String signAlg;
    /**
     * 摘要算法
     */
    String hash;
    /**
     * 公钥
     */
    String publicKey;
    /**
     * 扩展信息
     */
    String extensions;
    /**
     * 证书策略
     */
    String extCertificatePolicies;
    /**
     * 策略映射
     */
    String extPolicyMappings;
    /**
     * 基本限制
     */
    String extBasicConstraints;
    /**
     * 策略限制
     */
    String extPolicyConstraints;
    /**
     * 增强密钥用法
     */
    String extExtKeyUsage;
    /**
     * crl发布地址
     */
    String extCrlDistributionPoints;
    /**
     * 私有扩展
     */
    String extNetscapeCertType;
    /**
     * 证书唯一标识
     */
    String extCertUniqueId;
    /**
     * 身份证号
     */
    String extIdCardNumber;
    /**
     * 社会保险号
     */
    String extInsuranceNumber;
    /**
     * 工商登记号
     */
    String extIcRegistrationNumber;
    /**
     * 颁发机构密钥标识符
     */
    String extAuthorityKeyIdentifier;
    /**
     * 组织机构代码
     */
    String extOrganizationCode;
    /**
     * 国税号
     */
    String extTaxationNumber;

    /**
     * Fields have no access modifier, so other classes in com.valvotra.bean.cert can read and
     * write them directly without going through these setters.
     */
    public String getExtAuthorityKeyIdentifier() {
        return extAuthorityKeyIdentifier;
    }

    /**
     * Any string, including null, is stored unchanged, and the identifier's encoding is not
     * checked.
     */
    public void setExtAuthorityKeyIdentifier(String extAuthorityKeyIdentifier) {
        this.extAuthorityKeyIdentifier = extAuthorityKeyIdentifier;
    }

    /**
     * The version is kept as text, so callers that compare versions must parse it themselves.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Phone text is stored as given, with no normalising of spaces or prefixes.
     */
    public String getSubjectPhone() {
        return subjectPhone;
    }

    public void setSubjectPhone(String subjectPhone) {
        this.subjectPhone = subjectPhone;
    }

    /**
     * The country, organisation, locality and state-or-province parts sit beside the full name in
     * subject. Setting a part does not rebuild subject, and setting subject does not fill the
     * parts.
     */
    public String getSubjectC() {
        return subjectC;
    }

    public void setSubjectC(String subjectC) {
        this.subjectC = subjectC;
    }

    public String getSubjectO() {
        return subjectO;
    }

    public void setSubjectO(String subjectO) {
        this.subjectO = subjectO;
    }

    public String getSubjectL() {
        return subjectL;
    }

    public void setSubjectL(String subjectL) {
        this.subjectL = subjectL;
    }

    public String getSubjectS() {
        return subjectS;
    }

    public void setSubjectS(String subjectS) {
        this.subjectS = subjectS;
    }

    /**
     * The issuer parts mirror the subject parts, and they are likewise not kept in step with the
     * whole issuer name in issue.
     */
    public String getIssueC() {
        return issueC;
    }

    public void setIssueC(String issueC) {
        this.issueC = issueC;
    }

    public String getIssueO() {
        return issueO;
    }

    public void setIssueO(String issueO) {
        this.issueO = issueO;
    }

    public String getIssueL() {
        return issueL;
    }

    public void setIssueL(String issueL) {
        this.issueL = issueL;
    }

    public String getIssueS() {
        return issueS;
    }

    public void setIssueS(String issueS) {
        this.issueS = issueS;
    }

    public String getIssueGivenName() {
        return issueGivenName;
    }

    public void setIssueGivenName(String issueGivenName) {
        this.issueGivenName = issueGivenName;
    }

    public String getIssueEmail() {
        return issueEmail;
    }

    public void setIssueEmail(String issueEmail) {
        this.issueEmail = issueEmail;
    }

    public String getIssueOu() {
        return issueOu;
    }

    public void setIssueOu(String issueOu) {
        this.issueOu = issueOu;
    }

    /**
     * keyUsage and the enhanced usage in extExtKeyUsage are separate strings, and neither is
     * derived from the other.
     */
    public String getKeyUsage() {
        return keyUsage;
    }

    public void setKeyUsage(String keyUsage) {
        this.keyUsage = keyUsage;
    }

    /**
     * signAlg, algorithm and hash are independent fields: setting signAlg leaves algorithm at its
     * "RSA" default unless setAlgorithm is also called.
     */
    public String getSignAlg() {
        return signAlg;
    }

    public void setSignAlg(String signAlg) {
        this.signAlg = signAlg;
    }

    /**
     * The key is held as a string in whatever encoding the filler chose, and nothing here turns it
     * into a key object.
     */
    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * extensions is one string stored alongside the individual ext* fields, and the class does not
     * keep them consistent with each other.
     */
    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    /**
     * CertInfo keeps its own certPolicy, and nothing copies values between that field and this
     * one.
     */
    public String getExtCertificatePolicies() {
        return this.extCertificatePolicies;
    }

    public void setExtCertificatePolicies(String extCertificatePolicies) {
        this.extCertificatePolicies = extCertificatePolicies;
    }

    public String getExtPolicyMappings() {
        return extPolicyMappings;
    }

    public void setExtPolicyMappings(String extPolicyMappings) {
        this.extPolicyMappings = extPolicyMappings;
    }

    public String getExtBasicConstraints() {
        return this.extBasicConstraints;
    }

    public void setExtBasicConstraints(String extBasicConstraints) {
        this.extBasicConstraints = extBasicConstraints;
    }

    public String getExtPolicyConstraints() {
        return this.extPolicyConstraints;
    }

    public void setExtPolicyConstraints(String extPolicyConstraints) {
        this.extPolicyConstraints = extPolicyConstraints;
    }

    public String getExtExtKeyUsage() {
        return extExtKeyUsage;
    }

    public void setExtExtKeyUsage(String extExtKeyUsage) {
        this.extExtKeyUsage = extExtKeyUsage;
    }

    /**
     * The distribution points share one string, so several entries appear here in whatever joined
     * form the filler used.
     */
    public String getExtCrlDistributionPoints() {
        return extCrlDistributionPoints;
    }

    public void setExtCrlDistributionPoints(String extCrlDistributionPoints) {
        this.extCrlDistributionPoints = extCrlDistributionPoints;
    }

    public String getExtNetscapeCertType() {
        return extNetscapeCertType;
    }

    public void setExtNetscapeCertType(String extNetscapeCertType) {
        this.extNetscapeCertType = extNetscapeCertType;
    }

    public String getExtCertUniqueId() {
        return this.extCertUniqueId;
    }

    public void setExtCertUniqueId(String extCertUniqueId) {
        this.extCertUniqueId = extCertUniqueId;
    }

    /**
     * Identity and registration numbers are strings, so leading zeros and letters survive exactly
     * as set.
     */
    public String getExtIdCardNumber() {
        return extIdCardNumber;
    }

    public void setExtIdCardNumber(String extIdCardNumber) {
        this.extIdCardNumber = extIdCardNumber;
    }

    public String getExtInsuranceNumber() {
        return extInsuranceNumber;
    }

    public void setExtInsuranceNumber(String extInsuranceNumber) {
        this.extInsuranceNumber = extInsuranceNumber;
    }

    public String getExtIcRegistrationNumber() {
        return extIcRegistrationNumber;
    }

    public void setExtIcRegistrationNumber(String extIcRegistrationNumber) {
        this.extIcRegistrationNumber = extIcRegistrationNumber;
    }

    public String getExtOrganizationCode() {
        return extOrganizationCode;
    }

    public void setExtOrganizationCode(String extOrganizationCode) {
        this.extOrganizationCode = extOrganizationCode;
    }

    public String getExtTaxationNumber() {
        return extTaxationNumber;
    }

    public void setExtTaxationNumber(String extTaxationNumber) {
        this.extTaxationNumber = extTaxationNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * CertInfo.cn is a separate field with no link to this one.
     */
    public String getSubjectCn() {
        return subjectCn;
    }

    public void setSubjectCn(String subjectCn) {
        this.subjectCn = subjectCn;
    }

    public String getSubjectGivenName() {
        return subjectGivenName;
    }

    public void setSubjectGivenName(String subjectGivenName) {
        this.subjectGivenName = subjectGivenName;
    }

    /**
     * Email text is not validated, and an empty string and null are both accepted and kept
     * distinct.
     */
    public String getSubjectEmail() {
        return subjectEmail;
    }

    public void setSubjectEmail(String subjectEmail) {
        this.subjectEmail = subjectEmail;
    }

    public String getSubjectOu() {
        return subjectOu;
    }

    public void setSubjectOu(String subjectOu) {
        this.subjectOu = subjectOu;
    }

    /**
     * The serial number is text, so any formatting the filler used is preserved; CertInfo's sn and
     * zeroizeSn are separate fields.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Holds the whole issuer name; issueCn and the other issue* parts are not derived from it.
     */
    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssueCn() {
        return issueCn;
    }

    public void setIssueCn(String issueCn) {
        this.issueCn = issueCn;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing that object changes this bean's
     * start time.
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, and nothing checks that startTime
     * comes before endTime.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * The same sharing rule as getStartTime applies: the returned Date is the stored object.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * A new CertDetail reports "RSA" here until setAlgorithm replaces it, even with null.
     */
    public String getAlgorithm() {
        return this.algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Kept apart from signAlg, so a signature algorithm name that already names a digest does not
     * fill this field.
     */
    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
