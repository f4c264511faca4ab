/*
 * Implements PdfVerifier by loading a PDF into a PdfSigner from a path or from bytes, reading its
 * signature report as XML and turning each signInfo element into a SignatureRecord. All three
 * public methods lead into readSignatureResult. It converts the records through BeanConverter and
 * turns any exception into an error result through ResultFactory, so callers get a result object
 * instead of an exception.
 */
package com.valvotra.service.impl;

import com.valvotra.bean.result.SignatureListResult;
import com.valvotra.bean.sign.SignatureRecord;
import com.valvotra.convert.BeanConverter;
import com.valvotra.service.PdfVerifier;
import com.valvotra.tgpdfsign.sign.PdfSigner;
import com.valvotra.utils.StringUtil;
import com.valvotra.utils.XmlUtil;

import esign.utils.bean.ResultFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PdfSignatureReader implements PdfVerifier
{

	private final static Logger logger = LoggerFactory.getLogger(PdfSignatureReader.class);
	@Override
	public SignatureListResult verifyFile(String filePath)
	{
		return verifyFileWithPassword(filePath, null);
	}

	@Override
	public SignatureListResult verifyFileWithPassword(String filePath, String password)
	{
		// The null byte array means parseSignatures will load from the path whenever the path is
		// non-empty.
		return readSignatureResult(filePath, null, password);
	}

	@Override
	public SignatureListResult verifyBytes(byte[] filebytes, String password)
	{
		// With a null path, parseSignatures takes the byte-array branch.
		return readSignatureResult(null, filebytes, password);
	}
	
	private SignatureListResult readSignatureResult(String filePath, byte[] filebytes, String password)
	{
		try
		{
			List<SignatureRecord> signatures = parseSignatures(filePath, filebytes, password);
			return BeanConverter.convertSignatures(signatures);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return ResultFactory.fromException(e, SignatureListResult.class);
		}
	}

	private List<SignatureRecord> parseSignatures(String filePath, byte[] filebytes, String password)
			throws Exception
	{
		PdfSigner pdfSign = new PdfSigner();
		// A non-empty path always wins over the bytes; a null or empty password is passed on as an
		// empty string.
		if(StringUtils.isNotEmpty(filePath)){
			pdfSign.loadFile(filePath, StringUtils.isNotEmpty(password) ? password : "");
		} else {
			pdfSign.loadBytes(filebytes, StringUtils.isNotEmpty(password) ? password : "");
		}
		
		try
		{
			// A missing document becomes an exception, which readSignatureResult turns into an
			// error result.
			if (pdfSign.getDocument() == null)
			{
				throw new Exception("pdf file is not exist");
			}
			String signInfos = pdfSign.getSignInfos();
			
			// An empty signature report returns null instead of an empty list, and that null is
			// what BeanConverter then receives.
			if(StringUtil.isNull(signInfos))
			{
				logger.warn("get signinfos failed. maybe verify failed.");
				return null;
			}
			logger.debug("get signInfos {}", signInfos);
			Document doc = XmlUtil.parseStringToXML(signInfos);
			Element root = doc.getDocumentElement();
			// getElementsByTagName searches every descendant, so nested signInfo elements are
			// collected too, in document order.
			NodeList nodes = root.getElementsByTagName("signInfo");
			
			List<SignatureRecord> signs = new ArrayList<SignatureRecord>();
	
			for (int i = 0; i < nodes.getLength(); i++)
			{
				signs.add(new SignatureRecord((Element) nodes.item(i)));
			}
			return signs;
		}
		finally
		{
			// Loading sits outside this try, so close runs only after loading has returned; from
			// then on it runs on every path, including the early null return and any thrown
			// exception.
			pdfSign.close();
		}
	}

}
