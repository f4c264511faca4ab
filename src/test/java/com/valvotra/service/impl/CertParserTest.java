/*
 * Builds an RSA certificate with Bouncy Castle, including a CRL distribution point, MIME-Base64
 * encodes its DER bytes and checks each field that CertServiceFactory's parseCertificate puts into
 * CertDetail. Input that is not a certificate is expected to give null.
 */
package com.valvotra.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valvotra.bean.cert.CertDetail;
import com.valvotra.service.CertServiceFactory;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class CertParserTest
{

	@Test
	public void parsesGeneratedCertificate() throws Exception
	{
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(2048);
		KeyPair keys = gen.generateKeyPair();
		Date start = new Date(1700000000000L);
		Date end = new Date(1900000000000L);
		// Issuer and subject differ, so the two can be told apart in getIssue and getSubject; the
		// serial is 0x0a1b2c3d4e.
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name("CN=Test CA,O=Valvotra,C=CN"),
				new BigInteger("0a1b2c3d4e", 16), start, end, new X500Name("CN=Zhang San,OU=Sales,O=Valvotra,C=CN"),
				keys.getPublic());
		GeneralName url = new GeneralName(GeneralName.uniformResourceIdentifier, "http://crl.example.test/ca.crl");
		builder.addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(new DistributionPoint[] {
				new DistributionPoint(new DistributionPointName(new GeneralNames(url)), null, null) }));
		X509CertificateHolder holder = builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()));

		// The MIME encoder breaks lines every 76 characters, so the parser must accept line breaks
		// in its input.
		CertDetail detail = CertServiceFactory.getInstance()
				.parseCertificate(Base64.getMimeEncoder().encodeToString(holder.getEncoded()));

		// The serial comes back as lowercase hex without a leading zero.
		assertEquals("a1b2c3d4e", detail.getSerialNumber());
		// The v3 builder yields version "3".
		assertEquals("3", detail.getVersion());
		assertEquals("CN=Test CA,O=Valvotra,C=CN", detail.getIssue());
		assertEquals("CN=Zhang San,OU=Sales,O=Valvotra,C=CN", detail.getSubject());
		assertEquals(start, detail.getStartTime());
		assertEquals(end, detail.getEndTime());
		// The signature algorithm is reported as the dotted OID of SHA256withRSA, not its name.
		assertEquals("1.2.840.113549.1.1.11", detail.getSignAlg());
		assertEquals("RSA", detail.getAlgorithm());
		// Compared with the raw key bits inside SubjectPublicKeyInfo, Base64-encoded without line
		// breaks, not with the whole encoded structure.
		assertEquals(Base64.getEncoder().encodeToString(holder.getSubjectPublicKeyInfo().getPublicKeyData().getBytes()),
				detail.getPublicKey());
		assertEquals("http://crl.example.test/ca.crl", detail.getExtCrlDistributionPoints());
	}

	@Test
	public void inputThatIsNotACertificateGivesNull()
	{
		// Valid Base64 of bytes that are not DER gives null rather than an exception.
		assertNull(CertServiceFactory.getInstance().parseCertificate(Base64.getEncoder().encodeToString("not a cert".getBytes())));
	}
}
