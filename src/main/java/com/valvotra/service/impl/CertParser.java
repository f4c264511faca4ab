/*
 * Decodes a Base64 X.509 certificate into a CertDetail holding the serial, version, validity,
 * issuer and subject DN fields, the signature algorithm, the public key bits, the CRL distribution
 * URLs and a hash read from an extension. DN strings are split into maps by CertUtil.getMapFromDn,
 * and each field is looked up by its key. Any exception during parsing is printed and makes
 * parseCertificate return null rather than a partly filled result.
 */
package com.valvotra.service.impl;

import com.valvotra.bean.cert.CertDetail;
import com.valvotra.service.CertService;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.X509Extension;
import org.bouncycastle.asn1.x509.X509Extensions;
import com.valvotra.utils.CertUtil;
import com.valvotra.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

public class CertParser implements CertService
{

	private static final String RSA_ALGORITHM = "";
	private static final String ORG_DN_KEY = "";
	private static final String RSA_KEY_TYPE = "RSA";
	private static final String ORG_UNIT_DN_KEY = "";
	private static final String SUBJECT_OU_DN_KEY = "";
	private static final String SUBJECT_CN_DN_KEY = "";
	private static final String SUBJECT_O_DN_KEY = "";

	private static final String ISSUER_CN_DN_KEY = "";

	@Override
	public CertDetail parseCertificate(String certBase64)
	{
		CertDetail certDetail = new CertDetail();
		try
		{
			// The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
			// so wrapped Base64 bodies decode; only the body is expected, without PEM header
			// lines.
			ByteArrayInputStream bIn = new ByteArrayInputStream(Base64.getMimeDecoder().decode(certBase64));
			ASN1InputStream aIn = new ASN1InputStream(bIn);
			// The first ASN.1 object must be a SEQUENCE; anything else fails the cast and the
			// catch returns null.
			ASN1Sequence seq = (ASN1Sequence) aIn.readObject();
			X509CertificateStructure cert = new X509CertificateStructure(seq);
			// The serial is written as lowercase hex with no leading zeros, so 255 becomes "ff".
			certDetail.setSerialNumber(cert.getSerialNumber().getValue().toString(16));
			certDetail.setVersion(cert.getVersion() +"");
			certDetail.setIssue(cert.getIssuer().toString());
			certDetail.setSubject(cert.getSubject().toString());
			certDetail.setStartTime(cert.getStartDate().getDate());
			certDetail.setEndTime(cert.getEndDate().getDate());

			Map<String, String> issuerDns = CertUtil.getMapFromDn(cert.getIssuer().toString());
			// Missing issuer fields are stored as empty strings, not null, so extractHash can call
			// indexOf on the issuer CN directly.
			certDetail.setIssueCn(issuerDns.get(ISSUER_CN_DN_KEY) == null ? "" : issuerDns.get(ISSUER_CN_DN_KEY));
			certDetail.setIssueEmail(issuerDns
					.get("EMAIL") == null ? "" : issuerDns
					.get("EMAIL"));
			certDetail.setIssueGivenName(issuerDns.get("GIVENNAME") == null ? ""
					: issuerDns.get("GIVENNAME"));
			certDetail.setIssueOu(issuerDns.get(SUBJECT_OU_DN_KEY) == null ? "" : issuerDns
					.get(SUBJECT_OU_DN_KEY));
			certDetail.setIssueC(issuerDns.get("") == null ? "" : issuerDns
					.get(""));
			certDetail.setIssueO(issuerDns.get(SUBJECT_O_DN_KEY) == null ? "" : issuerDns
					.get(SUBJECT_O_DN_KEY));
			certDetail.setIssueL(issuerDns.get("") == null ? "" : issuerDns
					.get(""));
			certDetail.setIssueS(issuerDns.get("") == null ? "" : issuerDns
					.get(""));

			Map<String, String> subjectDns = CertUtil.getMapFromDn(cert.getSubject().toString());
			// Unlike the other DN fields, a missing subject CN is stored as null rather than as an
			// empty string.
			certDetail.setSubjectCn(subjectDns.get(SUBJECT_CN_DN_KEY));
			certDetail.setSubjectEmail(subjectDns
					.get("EMAIL") == null ? "" : subjectDns
					.get("EMAIL"));
			certDetail.setSubjectPhone(subjectDns.get("TelephoneNumber") == null ? ""
					: subjectDns.get("TelephoneNumber"));
			certDetail.setSubjectGivenName(subjectDns.get("GIVENNAME") == null ? ""
					: subjectDns.get("GIVENNAME"));
			certDetail.setSubjectOu(subjectDns.get(SUBJECT_OU_DN_KEY) == null ? "" : subjectDns
					.get(SUBJECT_OU_DN_KEY));
			certDetail.setSubjectC(subjectDns.get("") == null ? "" : subjectDns
					.get(""));
			certDetail.setSubjectO(subjectDns.get(SUBJECT_O_DN_KEY) == null ? "" : subjectDns
					.get(SUBJECT_O_DN_KEY));
			certDetail.setSubjectL(subjectDns.get("") == null ? "" : subjectDns
					.get(""));
			certDetail.setSubjectS(subjectDns.get("") == null ? "" : subjectDns
					.get(""));

			// Stores the dotted OID of the signature algorithm, not a readable name; the
			// RSA_ALGORITHM check below runs against this OID string.
			certDetail.setSignAlg(cert.getSignatureAlgorithm().getAlgorithm().getId());

			// The algorithm field is set here only when the OID does not contain RSA_ALGORITHM;
			// otherwise it keeps whatever value CertDetail already holds.
			if (certDetail.getSignAlg().indexOf(RSA_ALGORITHM) < 0)
			{
				certDetail.setAlgorithm("");
			}
			// The key saved is the raw BIT STRING content of SubjectPublicKeyInfo, Base64-encoded,
			// without the algorithm identifier around it.
			certDetail.setPublicKey(Base64.getEncoder().encodeToString(cert.getSubjectPublicKeyInfo().getPublicKeyData()
					.getBytes()));
			X509Extensions ext = cert.getTBSCertificate().getExtensions();
			// CRL extraction runs before the hash, and an IOException from it lands in the catch,
			// which discards the whole result.
			certDetail.setExtCrlDistributionPoints(extractCrlUrls(ext));
			certDetail.setHash(extractHash(ext, certDetail));
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			return null;
		}
		return certDetail;
	}

	private String extractHash(X509Extensions ext, CertDetail certDetail)
	{
		String hash = "";
		// The branches are tried in order and only the first match counts; the hash is the
		// extension's octets decoded with the platform default charset, and it stays empty when no
		// branch matches.
		if (certDetail.getIssueCn().indexOf("") >= 0 && certDetail.getAlgorithm().equals(RSA_KEY_TYPE))
		{
			hash = new String(getExtensionValue("", ext));
		}
		else if (certDetail.getIssueCn().indexOf("") >= 0 && certDetail.getAlgorithm().equals(""))
		{
			hash = new String(getExtensionValue("", ext));
		}
		else if (certDetail.getIssueCn().indexOf("") >= 0)
		{
			hash = new String(getExtensionValue("", ext));
		}
		return hash;
	}

	/**
	 * 提取CRL分发点中的URI地址
	 * 
	 * @param ext
	 * @return
	 * @throws IOException
	 */
	private static String extractCrlUrls(X509Extensions ext) throws IOException
	{
		String crlUrls = "";
		byte[] crldpExt = getExtensionValue(X509Extensions.CRLDistributionPoints.getId(), ext);
		// Returns an empty string when the extension bytes are missing or blank, before any ASN.1
		// parsing.
		if (crldpExt == null || StringUtil.isNull(new String(crldpExt)))
		{
			return crlUrls;
		}
		// The extension octets are read as one ASN.1 object, re-encoded and read again, so
		// CRLDistPoint.getInstance gets a freshly parsed object.
		ASN1InputStream oAsnInStream = new ASN1InputStream(new ByteArrayInputStream(crldpExt));
		byte[] crldpExtOctets = oAsnInStream.readObject().getEncoded();
		oAsnInStream = new ASN1InputStream(new ByteArrayInputStream(crldpExtOctets));

		CRLDistPoint distPoint = CRLDistPoint.getInstance(oAsnInStream.readObject());
		for (DistributionPoint dp : distPoint.getDistributionPoints())
		{
			DistributionPointName dpn = dp.getDistributionPoint();
			// 只处理完整名称类型的分发点
			if (dpn == null || dpn.getType() != DistributionPointName.FULL_NAME)
			{
				continue;
			}
			GeneralName[] genNames = GeneralNames.getInstance(dpn.getName()).getNames();
			for (int j = 0; j < genNames.length; j++)
			{
				// Only URI general names are kept; other name forms, such as directory names, are
				// skipped.
				if (genNames[j].getTagNo() == GeneralName.uniformResourceIdentifier)
				{
					String url = DERIA5String.getInstance(genNames[j].getName()).getString();
					// URLs are joined with no separator, so the URLs a and b give "ab".
					crlUrls += url;
				}
			}
		}

		return crlUrls;
	}

	private static byte[] getExtensionValue(String oid, X509Extensions exts)
	{
		// A null extensions block or a blank OID skips the lookup entirely.
		if (exts != null && !StringUtil.isNull(oid))
		{
			X509Extension ext = exts.getExtension(new ASN1ObjectIdentifier(oid));
			if (ext != null)
			{
				// getOctets returns the extension's inner DER bytes, which are still ASN.1-encoded
				// rather than plain text.
				return ext.getValue().getOctets();
			}
		}
		return "".getBytes();
	}

}
