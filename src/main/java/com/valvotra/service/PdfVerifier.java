/*
 * Contract for reading PDF signatures from a file path, from a path with a password, or from
 * in-memory bytes with a password.
 */
package com.valvotra.service;

import com.valvotra.bean.result.SignatureListResult;

public interface PdfVerifier
{

	SignatureListResult verifyFile(String filePath);
	
	SignatureListResult verifyFileWithPassword(String filePath, String password);
	
	SignatureListResult verifyBytes(byte[] filebytes, String password);
	
}
