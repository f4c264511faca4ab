/*
 * Tests SecurityServiceLocator.verifyFile and verifyBytes on PDFs built in the test. signedPdf
 * signs a one-page document with a fresh self-signed RSA certificate, a reason, a /Name and an
 * image. The tests check the fields read back from that signature, that an appended revision is
 * flagged as modified while staying valid, that a changed signed byte makes it invalid, and how
 * unsigned, encrypted and missing files are reported.
 */
package com.valvotra.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSignatureAppearance;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfString;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.security.BouncyCastleDigest;
import com.itextpdf.text.pdf.security.MakeSignature;
import com.itextpdf.text.pdf.security.PrivateKeySignature;
import com.valvotra.bean.CertInfo;
import com.valvotra.bean.SealBean;
import com.valvotra.bean.SignatureBean;
import com.valvotra.bean.result.SignatureListResult;
import com.valvotra.bean.sign.SignatureDetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecurityServiceLocatorTest
{

	/**
	 * Epoch milliseconds used as the certificate's validity window; the read-back dates are
	 * compared through SignatureDetail.DATE_FORMAT.
	 */
	private static final Date FROM = new Date(1700000000000L);
	private static final Date TO = new Date(1900000000000L);
	/**
	 * Holds XML-special characters that must come back unchanged as the seal reason. The
	 * certificate built below has no policy extension, so the P1 expected from getCertPolicy can
	 * only come from this text.
	 */
	private static final String REASON = "approved <ok> & certPolicy=P1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static byte[] unsignedPdf() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document doc = new Document();
		PdfWriter.getInstance(doc, out);
		doc.open();
		doc.add(new Paragraph("contract"));
		doc.close();
		return out.toByteArray();
	}

	private static byte[] signedPdf() throws Exception
	{
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(2048);
		KeyPair kp = gen.generateKeyPair();
		// Used as both issuer and subject, so getCn and getIssuerCN both give Zhang San.
		X500Name dn = new X500Name("CN=Zhang San, O=Valvotra");
		X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
				new JcaX509v3CertificateBuilder(dn, new BigInteger("8a01", 16), FROM, TO, dn, kp.getPublic())
						.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The '\0' version keeps the source PDF's version.
		PdfStamper stamper = PdfStamper.createSignature(new PdfReader(unsignedPdf()), out, '\0');
		PdfSignatureAppearance ap = stamper.getSignatureAppearance();
		ap.setReason(REASON);
		// Adds /Name to the signature dictionary, read back as the seal name.
		ap.setSignatureEvent(sig -> sig.put(PdfName.NAME, new PdfString("Seal A")));
		// A 2 by 2 image with 3 components of 8 bits needs 2*2*3 = 12 bytes; it gives the
		// signature a visible appearance.
		ap.setImage(Image.getInstance(2, 2, 3, 8, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}));
		ap.setVisibleSignature(new Rectangle(36, 700, 136, 800), 1, "sig1");
		// Detached CMS over SHA-256, with no CRL, OCSP or timestamp; size 0 lets iText choose the
		// space reserved for the signature.
		MakeSignature.signDetached(ap, new BouncyCastleDigest(),
				new PrivateKeySignature(kp.getPrivate(), "SHA-256", null), new Certificate[] {cert}, null,
				null, null, 0, MakeSignature.CryptoStandard.CMS);
		return out.toByteArray();
	}

	/**
	 * Requires no error and exactly one signature, and returns that signature.
	 */
	private static SignatureBean only(SignatureListResult result)
	{
		assertEquals(0, result.getErrCode());
		assertEquals(1, result.getSignatures().size());
		return result.getSignatures().get(0).getSignature();
	}

	@Test
	public void verifyFileAndBytesReadTheSignature() throws Exception
	{
		byte[] signed = signedPdf();
		File file = tmp.newFile("signed.pdf");
		Files.write(file.toPath(), signed);
		SealBean seal = SecurityServiceLocator.getInstance().verifyFile(file.getPath()).getSignatures().get(0);
		SignatureBean sig = seal.getSignature();
		assertEquals("sig1", sig.getSignatureName());
		assertTrue(sig.isValidate());
		assertFalse(sig.isModify());
		assertNotNull(SignatureDetail.DATE_FORMAT.parse(sig.getSignDate()));
		// 64 hex characters are the 32 bytes of a SHA-256 digest; on an unchanged file the signed
		// hash equals the digest of the file.
		assertEquals(64, sig.getHash().length());
		assertEquals(sig.getHash(), sig.getFileDigest());
		assertEquals(REASON, seal.getSealReason());
		assertEquals("Seal A", seal.getSealName());
		assertFalse(seal.getSealData().isEmpty());
		CertInfo cert = seal.getCert();
		assertEquals("Zhang San", cert.getCn());
		assertEquals("Zhang San", cert.getIssuerCN());
		// getSn gives the plain hex serial, while getZeroizeSn keeps the leading 00 byte that the
		// encoding of 0x8a01 needs because its top bit is set.
		assertEquals("8a01", cert.getSn());
		assertEquals("008a01", cert.getZeroizeSn());
		assertEquals("P1", cert.getCertPolicy());
		assertEquals(SignatureDetail.DATE_FORMAT.format(FROM), cert.getStartDate());
		assertEquals(SignatureDetail.DATE_FORMAT.format(TO), cert.getEndDate());

		// verifyBytes with no password must report the same seal data, certificate and digest as
		// verifyFile.
		SealBean fromBytes = SecurityServiceLocator.getInstance().verifyBytes(signed, null).getSignatures().get(0);
		assertEquals(seal.getSealData(), fromBytes.getSealData());
		assertEquals(cert.getCertBase64(), fromBytes.getCert().getCertBase64());
		assertEquals(sig.getHash(), fromBytes.getSignature().getFileDigest());
		assertTrue(fromBytes.getSignature().isValidate());
		assertFalse(fromBytes.getSignature().isModify());
	}

	@Test
	public void laterRevisionIsModifiedAndChangedByteIsInvalid() throws Exception
	{
		byte[] signed = signedPdf();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Append mode adds an incremental revision and leaves the signed bytes as they were, so
		// the signature stays valid while isModify turns true.
		PdfStamper stamper = new PdfStamper(new PdfReader(signed), out, '\0', true);
		stamper.getOverContent(1).rectangle(10, 10, 20, 20);
		stamper.close();
		SignatureBean appended = only(SecurityServiceLocator.getInstance().verifyBytes(out.toByteArray(), null));
		assertTrue(appended.isModify());
		assertTrue(appended.isValidate());

		// byte 10 lies in the binary comment after the header, inside the first signed range
		signed[10]++;
		SignatureBean changed = only(SecurityServiceLocator.getInstance().verifyBytes(signed, null));
		assertFalse(changed.isValidate());
		// After the change the recomputed digest no longer matches the hash in the signature.
		assertNotEquals(changed.getHash(), changed.getFileDigest());
	}

	@Test
	public void unsignedPdfGivesEmptyListAndMissingFileAnError() throws Exception
	{
		// An unsigned PDF is not an error: code 0 with an empty list.
		SignatureListResult unsigned = SecurityServiceLocator.getInstance().verifyBytes(unsignedPdf(), null);
		assertEquals(0, unsigned.getErrCode());
		assertTrue(unsigned.getSignatures().isEmpty());

		ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
		PdfStamper stamper = new PdfStamper(new PdfReader(unsignedPdf()), encrypted);
		// AES-128 with no permissions; verifyBytes opens it with the user password and finds no
		// signatures.
		stamper.setEncryption("user".getBytes(), "owner".getBytes(), 0, PdfWriter.ENCRYPTION_AES_128);
		stamper.close();
		SignatureListResult opened = SecurityServiceLocator.getInstance().verifyBytes(encrypted.toByteArray(), "user");
		assertEquals(0, opened.getErrCode());
		assertTrue(opened.getSignatures().isEmpty());

		SignatureListResult missing = SecurityServiceLocator.getInstance()
				.verifyFile(new File(tmp.getRoot(), "missing.pdf").getPath());
		assertNotEquals(0, missing.getErrCode());
		// A missing path gives a non-zero code and this message rather than an exception.
		assertTrue(missing.getMsg().contains("pdf file is not exist"));
	}

}
