/*
 * Opens a PDF with iText's PdfReader from a path or from bytes and keeps those bytes. getSignInfos
 * then reports every signature field as XML. A load that throws IOException leaves the reader
 * null, so getSignInfos needs a successful load first. For each signature it writes the signer
 * certificate details and whether the signature covers the whole document and verifies. It also
 * writes the time source, the CMS messageDigest and a digest recomputed over /ByteRange of the
 * kept bytes. The first image in the widget's appearance goes in as Base64.
 */
package com.valvotra.tgpdfsign.sign;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStream;
import com.itextpdf.text.pdf.parser.PdfImageObject;
import com.itextpdf.text.pdf.security.BouncyCastleDigest;
import com.itextpdf.text.pdf.security.PdfPKCS7;
import com.valvotra.bean.sign.SignatureDetail;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for PdfSigner of the maker's own PDF signing library, which can't be had. It holds only
 * the members PdfSignatureReader calls and hands the work to iText 5's signature support.
 */
public class PdfSigner
{

	private byte[] fileBytes;
	private PdfReader reader;

	/**
	 * A file that is missing, unreadable or not a PDF leaves getDocument() null.
	 */
	public void loadFile(String path, String password)
	{
		try
		{
			open(Files.readAllBytes(Paths.get(path)), password.getBytes());
		}
		catch (IOException e)
		{
			reader = null;
		}
	}

	/**
	 * Bytes that are not a PDF, or a wrong password, leave getDocument() null.
	 */
	public void loadBytes(byte[] bytes, String password)
	{
		try
		{
			open(bytes, password.getBytes());
		}
		catch (IOException e)
		{
			reader = null;
		}
	}

	private void open(byte[] bytes, byte[] password) throws IOException
	{
		reader = new PdfReader(bytes, password);
		fileBytes = bytes;
	}

	public PdfReader getDocument()
	{
		return reader;
	}

	/**
	 * A root element holding one signInfo element per signature.
	 */
	public String getSignInfos() throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("signInfos");
		doc.appendChild(root);
		AcroFields fields = reader.getAcroFields();
		for (String name : fields.getSignatureNames())
		{
			PdfPKCS7 pkcs7 = fields.verifySignature(name);
			PdfDictionary sigDict = fields.getSignatureDictionary(name);
			X509Certificate cert = pkcs7.getSigningCertificate();
			TimeStampToken token = pkcs7.getTimeStampToken();
			Calendar signDate = token != null ? pkcs7.getTimeStampDate() : pkcs7.getSignDate();
			String timeStamper = token == null || token.getTimeStampInfo().getTsa() == null ? ""
					: token.getTimeStampInfo().getTsa().getName().toString();

			Element info = doc.createElement("signInfo");
			root.appendChild(info);
			add(info, "name", name);
			add(info, "modify", fields.signatureCoversWholeDocument(name) ? "0" : "1");
			add(info, "verify", pkcs7.verify() ? "1" : "0");
			add(info, "signDate", SignatureDetail.DATE_FORMAT.format(signDate.getTime()));
			add(info, "timeFrom", token != null ? "timestamp" : "local");
			add(info, "timeStamper", timeStamper);
			add(info, "certcn", SignatureDetail.extractSubjectCn(cert));
			add(info, "certIssuer", SignatureDetail.extractIssuerCn(cert));
			add(info, "certBase64", Base64.getEncoder().encodeToString(cert.getEncoded()));
			add(info, "certsn", cert.getSerialNumber().toString(16));
			add(info, "zeroizeSn", Hex.toHexString(cert.getSerialNumber().toByteArray()));
			add(info, "certSDate", SignatureDetail.DATE_FORMAT.format(cert.getNotBefore()));
			add(info, "certEDate", SignatureDetail.DATE_FORMAT.format(cert.getNotAfter()));
			add(info, "signReason", pkcs7.getReason());
			add(info, "hash", signedDigest(sigDict));
			add(info, "docHash", Hex.toHexString(rangeDigest(sigDict, pkcs7.getHashAlgorithm())));
			add(info, "sealName", sigDict.getAsString(PdfName.NAME) == null ? ""
					: sigDict.getAsString(PdfName.NAME).toUnicodeString());
			PRStream image = findImage(fields.getFieldItem(name).getWidget(0));
			add(info, "sealB64", image == null ? ""
					: Base64.getEncoder().encodeToString(new PdfImageObject(image).getImageAsBytes()));
		}
		StringWriter out = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}

	private static void add(Element parent, String tag, String text)
	{
		Element e = parent.getOwnerDocument().createElement(tag);
		e.setTextContent(text);
		parent.appendChild(e);
	}

	/**
	 * The messageDigest attribute the CMS signature signs, in hex; empty when it has none (as for
	 * adbe.x509.rsa_sha1, whose /Contents is no CMS structure).
	 */
	private static String signedDigest(PdfDictionary sigDict) throws Exception
	{
		if (PdfName.ADBE_X509_RSA_SHA1.equals(sigDict.getAsName(PdfName.SUBFILTER)))
		{
			return "";
		}
		CMSSignedData cms = new CMSSignedData(sigDict.getAsString(PdfName.CONTENTS).getOriginalBytes());
		AttributeTable attrs = cms.getSignerInfos().getSigners().iterator().next().getSignedAttributes();
		Attribute digest = attrs == null ? null : attrs.get(CMSAttributes.messageDigest);
		return digest == null ? "" : Hex.toHexString(
				((ASN1OctetString) digest.getAttrValues().getObjectAt(0)).getOctets());
	}

	/**
	 * The digest of the file bytes that /ByteRange names, as they are now.
	 */
	private byte[] rangeDigest(PdfDictionary sigDict, String hashAlgorithm) throws Exception
	{
		MessageDigest md = new BouncyCastleDigest().getMessageDigest(hashAlgorithm);
		long[] range = sigDict.getAsArray(PdfName.BYTERANGE).asLongArray();
		for (int i = 0; i + 1 < range.length; i += 2)
		{
			md.update(fileBytes, (int) range[i], (int) range[i + 1]);
		}
		return md.digest();
	}

	/**
	 * The first image XObject in the resources of the widget's normal appearance, searching
	 * form XObjects recursively; null when there is none.
	 */
	private static PRStream findImage(PdfDictionary widget)
	{
		PdfDictionary ap = widget.getAsDict(PdfName.AP);
		return ap == null ? null : findImage(ap.getAsStream(PdfName.N));
	}

	private static PRStream findImage(PdfStream form)
	{
		PdfDictionary resources = form == null ? null : form.getAsDict(PdfName.RESOURCES);
		PdfDictionary xobjects = resources == null ? null : resources.getAsDict(PdfName.XOBJECT);
		if (xobjects == null)
		{
			return null;
		}
		for (PdfName key : xobjects.getKeys())
		{
			PdfStream xobject = xobjects.getAsStream(key);
			if (PdfName.IMAGE.equals(xobject.getAsName(PdfName.SUBTYPE)))
			{
				return (PRStream) xobject;
			}
			PRStream image = findImage(xobject);
			if (image != null)
			{
				return image;
			}
		}
		return null;
	}

	public void close()
	{
		if (reader != null)
		{
			reader.close();
		}
	}

}
